/*
 * Builds a settings screen in code when the fragment is created. It has up to three categories: a
 * notification checkbox shown only when NotificationHelper reports it is available, an ad-free
 * download entry guarded by a package-name check, and an about entry that opens AboutDialog. Store
 * links are opened through chains of ACTION_VIEW intents, where each failed attempt falls back to
 * the next URI and the last one to a short toast. AboutDialog builds its body and title in its own
 * onCreate before calling the superclass, and its two buttons rate this package or open the
 * publisher's store listing.
 */
package com.renvavik.hexise.uninst;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.MessageFormat;
import java.util.Calendar;

import unnamed.NotificationHelper;

public class SettingsFragment
        extends PreferenceFragment
{
    /**
     * Returns a new screen on every call; onCreate installs it. Each category is added to the
     * screen before its children, so the children attach to the screen's PreferenceManager.
     */
    public final PreferenceScreen buildPreferenceScreen()
    {
        PreferenceManager prefManager = getPreferenceManager();
        PreferenceScreen parent = prefManager.createPreferenceScreen(getActivity());

        // notification
        if (NotificationHelper.isAvailable())
        {
            PreferenceCategory category = new PreferenceCategory(getActivity());
            category.setTitle(R.string.notification);
            parent.addPreference(category);

            CheckBoxPreference showNotification = new CheckBoxPreference(getActivity());
            // The key stores the checkbox state in the default shared preferences, starting as
            // false until the user changes it.
            showNotification.setKey("show_notification");
            showNotification.setTitle(R.string.showNotification);
            showNotification.setSummary(R.string.showNotificationDesc);
            showNotification.setDefaultValue(false);
            showNotification.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
            {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue)
                {
                    // Boolean.TRUE.equals treats null or any non-true value as unchecked, so the
                    // notification is cancelled in those cases.
                    if (Boolean.TRUE.equals(newValue))
                    {
                        NotificationHelper.show(getActivity());
                    }
                    else
                    {
                        NotificationHelper.cancel(getActivity());
                    }
                    // Returning true lets the checkbox keep and store the new value.
                    return true;
                }
            });

            category.addPreference(showNotification);
        }

        // ad-free
        if (!getActivity().getPackageName().equals(""))
        {
            PreferenceCategory category = new PreferenceCategory(getActivity());
            category.setTitle(R.string.adfree);
            parent.addPreference(category);

            // An anonymous subclass overrides onClick, so no click listener is needed;
            // startActivity here is the fragment's.
            Preference download = new Preference(getActivity())
            {

                @Override
                public void onClick()
                {
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(""));
                        startActivity(intent);
                    }
                    catch (ActivityNotFoundException ex)
                    {
                        // If the first URI has no handler, this tries a market search by package
                        // name, then the web store page. Only the last attempt catches any
                        // Throwable, and it shows a toast instead.
                        try
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://search?q=pname:com.example.uninst.pro"));
                            startActivity(intent);
                        }
                        catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.uninst.pro"));
                            try
                            {
                                startActivity(intent);
                            }
                            catch (Throwable th)
                            {
                                // getContext here resolves to the preference's own context.
                                Toast.makeText(getContext(), R.string.googlePlay,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            };
            download.setTitle(R.string.adfreeTitle);
            download.setSummary(R.string.downloadAdfree);
            category.addPreference(download);
        }

        // about app
        PreferenceCategory category = new PreferenceCategory(getActivity());
        category.setTitle(R.string.about);
        parent.addPreference(category);

        Preference preference = new Preference(getActivity(), null)
        {
            @Override
            public void onClick()
            {
                // The click can arrive after the fragment is detached, when getActivity returns
                // null and the dialog has no context to use.
                if (getActivity() == null)
                    return;

                new AboutDialog(getActivity()).show();
            }
        };

        // MessageFormat substitutes the app name into the aboutApp pattern's placeholders.
        preference.setTitle(MessageFormat.format(getResources().getString(R.string.aboutApp),
                getResources().getString(R.string.app_name)));
        preference.setSummary(R.string.aboutDesc);
        category.addPreference(preference);

        return parent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The screen is built after super.onCreate, once the fragment's PreferenceManager exists.
        setPreferenceScreen(buildPreferenceScreen());
    }

    /**
     * A non-static inner class, so its button handlers can call the fragment's startActivity.
     */
    public class AboutDialog
            extends android.app.AlertDialog
    {
        /**
         * Set by createAboutView and read in onCreate for the title. It stays null if the package
         * lookup fails, in which case MessageFormat prints "null".
         */
        public String appName;

        public AboutDialog(Context context)
        {
            super(context);

            // The positive button opens the store listing for this app's own package.
            setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.rate),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // getContext here is the dialog's context.
                            AboutDialog.rateApp(AboutDialog.this, getContext().getPackageName());
                        }
                    });

            // The negative button shows the publisher's search results. Any Exception falls back
            // to the developer page, and any Throwable there shows a toast.
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.more),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            try
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://market.android.com/search?q=pub:\"Example Apps\""));
                                startActivity(intent);
                            }
                            catch (Exception ignore)
                            {
                                try
                                {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("http://play.google.com/store/apps/developer?id=Example+Apps"));
                                    startActivity(intent);
                                }
                                catch (Throwable th)
                                {
                                    Toast.makeText(getContext(), R.string.googlePlay,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }

        /**
         * A static helper that delegates to openMarketListing on the given dialog.
         */
        public static void rateApp(AboutDialog dialog, String pkgName)
        {
            dialog.openMarketListing(pkgName);
        }

        @SuppressLint({"InflateParams", ""})
        public View createAboutView()
        {
            // Inflated with a null root, hence the InflateParams suppression; onCreate supplies
            // the layout params afterwards.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.about,
                    null, false);

            TextView versionText = (TextView) view.findViewById(R.id.versionText);
            try
            {
                PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                appName = getContext().getPackageManager().getApplicationLabel(pInfo.applicationInfo).toString();
                // String concatenation turns a null versionName into the text "null" instead of
                // failing.
                versionText.setText("" + pInfo.versionName);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                // On failure, appName stays null and the version text keeps its layout default.
                Log.e("hexise.uninst", "package not found");
            }

            TextView copyrightText = (TextView) view.findViewById(R.id.copyrightText);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // The range ends at the current year once it is past 2016. For example, 2024 gives
            // "2009~2024", while 2016 or earlier gives "2009~2016".
            copyrightText.setText("" + (year > 2016 ? "2009~" + year : "2009" + "~2016") + "");

            return view;
        }

        /**
         * Tries three URIs in turn: market details, market search by package, then the web details
         * page. The first two catch only ActivityNotFoundException; the last catches any Throwable
         * and shows a toast.
         */
        public final void openMarketListing(String pkgName)
        {
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + pkgName));
                startActivity(intent);
            }
            catch (ActivityNotFoundException ex)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pname:" + pkgName));

                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName));

                    try
                    {
                        startActivity(intent);
                    }
                    catch (Throwable th)
                    {
                        Toast.makeText(getContext(), R.string.googlePlay,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            // Runs before super.onCreate so AlertDialog lays out the view and custom title set
            // here. It also has to run before the title is built, because it fills in appName.
            View view = createAboutView();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            setView(view);

            String title = MessageFormat.format(getContext().getResources().getString(R.string.aboutApp), appName);
            View titleView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_title, null, false);
            TextView titleText = (TextView) titleView.findViewById(R.id.name);
            titleText.setText(title);
            setCustomTitle(titleView);

            setIcon(android.R.drawable.ic_dialog_info);

            super.onCreate(savedInstanceState);
        }
    }

}
