/*
 * Lists the device's non-system apps with a cached label, size, date and icon, and lets the user
 * sort, search and uninstall them one at a time or as a checked batch. Loading runs off the UI
 * thread (a plain thread on first run, an AsyncTask afterwards) through queryAppsSorted, which
 * merges installed packages with the database via mergeInstalled, sorts with sortComparator,
 * filters by the search text and hands the list to the adapter through setDisplayedAppsList.
 * Uninstalls go through launchUninstall with request code 0; onActivityResult then either chains
 * the next batch entry via uninstallNext or checks whether the single target is gone and reloads.
 * The first-run thread reports progress to handleMessage with message codes 0, 1 and 2, and the
 * loading flag keeps onResume from starting a second load meanwhile.
 */
package com.renvavik.hexise.uninst;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppLogger;
import unnamed.DatabaseHelper;
import unnamed.IconLoader;
import unnamed.LoadingDialog;
import unnamed.MessageHandler;
import unnamed.NotificationHelper;
import unnamed.SimpleListAdapter;

/**
 * Abstract; isPreferencesFirst and createLogger are the overridable hooks, and handleMessage
 * implements MessageHandler.Callback.
 */
public abstract class BaseActivity extends Activity implements MessageHandler.Callback {

    /**
     * Shared by every instance and used from the comparator and from fillAppInfo, both of which
     * can run on background threads. SimpleDateFormat is not thread-safe, so each use locks it.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Opened in onCreate and closed in onDestroy; getAppDb wraps it lazily.
     */
    public DatabaseHelper dbHelper;
    public SimpleListAdapter<AppEntry> adapter;
    public AppDatabase appDb;

    /**
     * Package of the batch entry most recently sent to the uninstaller; onActivityResult checks
     * whether it is still installed to count a success.
     */
    public String lastPackage;
    /**
     * True from the first-run initialisation until message 0 is handled; onResume skips reloadApps
     * while it is set.
     */
    public boolean loading = false;
    /**
     * Each hint toast is shown at most once per activity instance; see showToast.
     */
    public boolean singleToastShown = false;
    public boolean batchToastShown = false;
    /**
     * Read from the private prefs in onCreate and on every onResume, defaulting to true; in batch
     * mode a tap toggles a check instead of uninstalling.
     */
    public boolean batchMode = false;
    public SearchView searchView;

    /**
     * Entries checked in batch mode, in tap order, which is also the order uninstallNext walks;
     * contains and remove rely on AppEntry equality, and queryAppsSorted remaps it onto fresh
     * objects by package name.
     */
    public final List<AppEntry> checkedApps = new ArrayList<AppEntry>();

    /**
     * The possibly filtered list the adapter shows; allApps holds every user app from the last
     * full query and stays null until the first query's UI-thread update runs.
     */
    public List<AppEntry> displayedApps = new ArrayList<AppEntry>();
    public List<AppEntry> allApps;

    /**
     * Horizontal progress dialog of the first-run load, driven by messages 1 and 2 and dismissed
     * on message 0.
     */
    public ProgressDialog progressDialog = null;
    /**
     * LoadingDialog reused across loadAppsAsync calls.
     */
    public Dialog dialog = null;
    public AppLogger logger;
    /**
     * Index into the sort_types array, persisted under "sort": 0 name A-Z, 1 name Z-A, 2 size
     * ascending, 3 size descending, 4 date oldest first, 5 date newest first.
     */
    public int sortType = 0;
    /**
     * Position in checkedApps of the next batch entry to uninstall; it returns to 0 once the batch
     * is exhausted, which onActivityResult takes as the end of the batch.
     */
    public int uninstallIndex = 0;

    public SharedPreferences prefs;
    public Button uninstallButton;
    /**
     * Target of a single uninstall. uninstallNext sets it to null, so an empty value in batch mode
     * tells onActivityResult the result belongs to a batch.
     */
    public String pendingPackage;

    /**
     * The first-run thread and mergeInstalled send codes 0, 1 and 2 through it, which
     * handleMessage switches on.
     */
    public final Handler handler = new MessageHandler(this);
    /**
     * Number of batch entries confirmed removed; reset before each uninstall starts and passed to
     * reloadAfterUninstall when the batch ends.
     */
    public int uninstallCount = 0;
    /**
     * Entry under the last long press; the context menu builds its header from it and acts on it.
     */
    public AppEntry selectedApp;

    /**
     * Reads sortType on every call, so changing the field changes the order of the next sort.
     * Sizes are decimal KB strings from fillAppInfo, parsed with Long.decode; dates are parsed
     * back from the MM/dd/yyyy text, so apps from the same day compare equal, and any parse
     * failure is logged and also returns 0.
     */
    public Comparator<AppEntry> sortComparator = new Comparator<AppEntry>() {
        public int compare(AppEntry object1, AppEntry object2) {
            switch (sortType) {
                case 1:
                    return object2.label.toLowerCase().compareTo(object1.label.toLowerCase());
                case 2:
                    return Long.decode(object1.size).compareTo(Long.decode(object2.size));
                case 3:
                    return Long.decode(object2.size).compareTo(Long.decode(object1.size));
                case 4:
                case 5:
                    try {
                        final Date d1;
                        final Date d2;
                        synchronized (dateFormat) {
                            d1 = dateFormat.parse(object1.date);
                            d2 = dateFormat.parse(object2.date);
                        }
                        if (d1 != null && d2 != null) {
                            if (sortType == 4) {
                                return d1.compareTo(d2);
                            } else {
                                return d2.compareTo(d1);
                            }
                        }
                    } catch (Throwable e) {
                        getLogger().error("Error when compare date: ", e);
                    }
                    return 0;
                default:
                    // Sort type 0 and any unknown value: case-insensitive label order, e.g.
                    // "alpha" before "Beta".
                    return object1.label.toLowerCase().compareTo(object2.label.toLowerCase());
            }
        }
    };

    /**
     * Returns false here; an override returning true changes the preferences item's order value
     * from 2 to 3 in onCreateOptionsMenu.
     */
    public boolean isPreferencesFirst(final Menu menu, final int def) {
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads the AsyncTask class on the thread running onCreate before any task is created; any
        // failure is ignored.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable e) {
        }

        setContentView(R.layout.main_screen);
        // The action bar shows only the custom toolbar layout; without an action bar this is
        // skipped.
        final ActionBar ab = getActionBar();
        if (ab != null) {
            ab.setCustomView(R.layout.toolbar);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }

        showNotificationIfEnabled();

        // Sort order, batch mode and the first-run flag live in this private preference file,
        // while the notification switch is read from the default preferences in
        // showNotificationIfEnabled.
        prefs = getSharedPreferences("uninst_pref.xml", Context.MODE_PRIVATE);
        sortType = prefs.getInt("sort", 0);

        dbHelper = new DatabaseHelper(this);

        final ListView listView = (ListView) findViewById(R.id.entryList);
        // set on item click listener
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(final android.widget.AdapterView<?> parent, final View view, final int position, final long id) {
                // position indexes displayedApps, the list the adapter was last given.
                final AppEntry app = displayedApps.get(position);
                if (batchMode) {
                    // contains is the state before the toggle: an app that was checked goes back
                    // to white and gray, an unchecked one turns yellow. Only the tapped row is
                    // recolored here; bindView applies the same colors whenever rows are rebound.
                    final boolean contains = checkedApps.contains(app);
                    if (contains) {
                        checkedApps.remove(app);
                    } else {
                        checkedApps.add(app);
                    }
                    final TextView name = (TextView) view.findViewById(R.id.name);
                    name.setTextColor(contains ? Color.WHITE : Color.YELLOW);

                    final TextView size = (TextView) view.findViewById(R.id.size);
                    size.setTextColor(contains ? getResources().getColor(
                            android.R.color.secondary_text_dark) : Color.YELLOW);
                    final TextView date = (TextView) view.findViewById(R.id.date);
                    date.setTextColor(contains ? getResources().getColor(
                            android.R.color.secondary_text_dark) : Color.YELLOW);

                    // Refreshes the checked count in the button label.
                    updateButton();
                } else if (app != null) {
                    // A tap in single mode uninstalls at once; setting pendingPackage sends the
                    // result down the single-uninstall branch of onActivityResult.
                    uninstallCount = 0;
                    pendingPackage = app.packageName;
                    launchUninstall(app);
                }
            }
        });

        // Using a custom layout file
        adapter = new SimpleListAdapter<AppEntry>(this, R.layout.entry, Collections
                .<AppEntry>emptyList()) {

            // Two decimal places for MB and GB sizes.
            public final NumberFormat format = new DecimalFormat("0.00");

            // Holds the row's child views on the row's tag so bindView avoids repeated
            // findViewById lookups.
            public final class ViewHolder {
                public TextView name;
                public ImageView icon;
                public TextView size;
                public TextView date;
                public ImageView sdIcon;
            }

            @Override
            public View newView(
                final ViewGroup parent, final int pos) {
                final View view = super.newView(parent, pos);
                final ViewHolder holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.name.setTextColor(Color.WHITE);// make items always white
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.size = (TextView) view.findViewById(R.id.size);
                holder.date = (TextView) view.findViewById(R.id.date);
                holder.sdIcon = (ImageView) view.findViewById(R.id.sd);
                view.setTag(holder);
                return view;
            }

            // Input is a count of KB. Below 1000 it is shown as is; otherwise it is divided by
            // 1024 into MB, and again into GB when the MB value is 1000 or more. For example "500"
            // gives "500KB", "1000" gives "0.98MB", "2048" gives "2.00MB" and "1048576" gives
            // "1.00GB".
            public String formatSize(final String fs) {
                try {
                    double dfs = Double.parseDouble(fs);
                    if (dfs < 1000) {
                        return fs + "KB";
                    } else {
                        dfs = dfs / 1024.0;
                        if (dfs < 1000) {
                            return format.format(dfs) + "MB";
                        } else {
                            return format.format(dfs / 1024.0) + "GB";
                        }
                    }
                } catch (Throwable e) {
                    return fs + "KB";// show origin value
                }
            }

            @Override
            public void bindView(final View view, final Context context,
                          final AppEntry entry) {
                final ViewHolder holder = (ViewHolder) view.getTag();
                String name = entry.label;
                if (entry.versionName != null && entry.versionName.length() > 0) {
                    name += " " + entry.versionName;
                }
                holder.name.setText(name);
                // The icon comes from the database cache filled in mergeInstalled; when none is
                // found the row keeps whatever image it already had.
                final Drawable d = getAppDb().getIcon(BaseActivity.this, entry);
                if (d != null) {
                    holder.icon.setImageDrawable(d);
                }
                holder.size.setText(formatSize(entry.size));
                holder.date.setText(entry.date);
                if (entry.onSdCard) {
                    holder.sdIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.sdIcon.setVisibility(View.GONE);
                }
                // Checked rows in batch mode are all yellow; other rows use a white name and the
                // platform's secondary text color for size and date.
                final int grayColor = getResources().getColor(
                        android.R.color.secondary_text_dark);
                if (batchMode) {
                    final boolean contains = checkedApps.contains(entry);
                    holder.name.setTextColor(contains ? Color.YELLOW : Color.WHITE);
                    holder.date.setTextColor(contains ? Color.YELLOW : grayColor);
                    holder.size.setTextColor(contains ? Color.YELLOW : grayColor);
                } else {// make items always white
                    holder.name.setTextColor(Color.WHITE);
                    holder.date.setTextColor(grayColor);
                    holder.size.setTextColor(grayColor);
                }
            }
        };
        listView.setAdapter(adapter);
        // Registers the list for a context menu; the long-click listener below runs first and
        // records which entry it is for.
        registerForContextMenu(listView);
        // add on item long click listener for create and show context menu
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                try {
                    // Returning false lets the long press go on to open the context menu; if the
                    // item cannot be read, returning true consumes the press so no menu appears.
                    selectedApp = (AppEntry) parent.getItemAtPosition(position);
                } catch (Throwable e) {
                    selectedApp = null;
                    return true;// skip the context menu
                }
                return false;
            }
        });

        uninstallButton = (Button) findViewById(R.id.uninstallSelect);
        uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // With one checked app the single-uninstall path is used, so its result is judged
                // by pendingPackage; with two or more, uninstallNext starts the batch chain from
                // uninstallIndex.
                if (checkedApps.size() == 0) {
                    Toast.makeText(BaseActivity.this, R.string.noAppSelected, Toast.LENGTH_SHORT)
                            .show();
                } else if (checkedApps.size() == 1) {
                    uninstallCount = 0;
                    final AppEntry first = checkedApps.get(0);
                    if (first != null) {
                        pendingPackage = first.packageName;
                        launchUninstall(first);
                    }
                } else {
                    uninstallCount = 0;
                    uninstallNext();
                }
            }
        });

        // Defaults to batch mode when the preference has never been written.
        batchMode = prefs.getBoolean("batchMode", true);
        // init
        if (!prefs.getBoolean("initDatabaseV2", false)) {
            // First run only: the whole list is built on a plain thread behind a non-cancelable
            // progress dialog, and loading stays true until handleMessage receives code 0, so the
            // onResume that follows does not start a second load.
            loading = true;
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.init);
            progressDialog.setMessage(getResources().getText(R.string.initDesc));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread() {
                @Override
                public void run() {
                    // init true makes mergeInstalled send progress messages; hasDbData true forces
                    // a full query. The flag is saved only after the query returns, so an
                    // interrupted first run repeats the initialisation.
                    displayedApps = queryAppsSorted(true, true);
                    prefs.edit().putBoolean("initDatabaseV2", true).apply();
                    final Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }.start();
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        // When the long press could not read an entry, nothing is added and the menu stays empty.
        if (selectedApp != null) {
            // build the context menu, also show icon and name of selected app
            final Drawable icon = getAppDb().getIcon(this, selectedApp);
            String name = selectedApp.label;
            if (selectedApp.versionName != null && selectedApp.versionName.length() > 0) {
                name += " " + selectedApp.versionName;
            }
            final LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogView = inflater.inflate(R.layout.menu_title, null, false);
            ((TextView) dialogView.findViewById(R.id.name)).setText(name);
            final ImageView iconImageView = (ImageView) dialogView.findViewById(R.id.icon);
            if (icon != null) {
                iconImageView.setImageDrawable(icon);
            }
            menu.setHeaderView(dialogView);
            // Item ids 0 to 3 are the cases handled in onContextItemSelected.
            menu.add(0, 0, 0, R.string.uninstall);
            menu.add(0, 1, 0, R.string.launch);
            menu.add(0, 2, 0, R.string.details);
            menu.add(0, 3, 0, R.string.searchGooglePlay);
        }
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        if (selectedApp == null) {
            return false;
        }
        final int itemId = item.getItemId();
        switch (itemId) {
            case 0:
                uninstallCount = 0;
                pendingPackage = selectedApp.packageName;
                launchUninstall(selectedApp);
                return true;
            case 1:
                // getLaunchIntentForPackage returns null for packages without a launcher activity;
                // that and any exception both end in the cannot-launch toast.
                Intent intent = null;
                try {
                    intent = getPackageManager().getLaunchIntentForPackage(selectedApp.packageName);
                } catch (Throwable e) {
                }
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(BaseActivity.this, MessageFormat.format(getString(R.string.cannotLaunch), selectedApp.label), Toast.LENGTH_SHORT).show();
                }
                return true;
            case 2:
                // Tries the settings app's details screen by explicit class name first; if that
                // activity does not exist, falls back to the standard application-details action
                // with a package: URI, and shows the error text only if that also fails.
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("pkg", selectedApp.packageName);
                    intent.putExtra("com.android.settings.ApplicationPkgName", selectedApp.packageName);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + selectedApp.packageName));
                        startActivity(intent);
                    } catch (Throwable e2) {
                        final String msg = e2.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
                return true;
            case 3:
                // Opens the store's details page for the package; if no app handles that URI the
                // search form is tried, and a toast follows if that also has no handler.
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + selectedApp.packageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://search?q=pname:" + selectedApp.packageName));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex2) {
                        Toast.makeText(BaseActivity.this, R.string.googlePlay, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Item ids 0, 1 and 2 here are sort, batch mode and preferences; onPrepareOptionsMenu
        // looks up id 1 to retitle it.
        menu.add(0, 0, 0, R.string.sort).
                setOnMenuItemClickListener(new OnMenuItemClickListener() {
                    @Override
                    @SuppressLint("InflateParams")
                    public boolean onMenuItemClick(final MenuItem item) {
                        final LayoutInflater inflater = LayoutInflater
                                .from(BaseActivity.this);
                        final View contextView = inflater.inflate(R.layout.dialog_title, null, false);
                        ((TextView) (contextView.findViewById(R.id.name))).setText(R.string.sort);
                        // The single-choice list starts checked at the current sortType, and the
                        // tapped index becomes the new sortType.
                        new AlertDialog.Builder(BaseActivity.this).setCustomTitle(contextView)
                                .setSingleChoiceItems(R.array.sort_types, sortType,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface di,
                                                                final int which) {
                                                // Picking the current order just closes the dialog.
                                                // Otherwise allApps is re-sorted in place and a
                                                // sorted copy of displayedApps replaces the shown
                                                // list, so any search filter stays in effect; if
                                                // allApps is still null the sort throws and the
                                                // catch only logs it.
                                                if (which != sortType) {
                                                    sortType = which;
                                                    prefs.edit().putInt("sort", sortType).apply();
                                                    di.dismiss();
                                                    try {
                                                        Collections.sort(allApps, sortComparator);
                                                        final List<AppEntry> sortedList = new ArrayList<AppEntry>();
                                                        if (displayedApps != null) {
                                                            sortedList.addAll(displayedApps);
                                                        }
                                                        Collections.sort(sortedList, sortComparator);
                                                        setDisplayedAppsList(sortedList);
                                                    } catch (Throwable e) {
                                                        getLogger().error("Error when changing sort type: ", e);
                                                    }
                                                } else {
                                                    di.dismiss();
                                                }
                                            }
                                        }).create().show();
                        return true;
                    }
                });

        menu.add(0, 1, 1, R.string.batchMode).setOnMenuItemClickListener(
                new OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        // Toggling clears every check and redraws through reloadApps, whose
                        // updateButton shows or hides the uninstall button for the new mode.
                        batchMode = !batchMode;
                        prefs.edit().putBoolean("batchMode", batchMode).apply();
                        checkedApps.clear();
                        reloadApps();
                        return true;
                    }
                });

        menu.add(0, 2, isPreferencesFirst(menu, 2) ? 3 : 2,
                R.string.preferences)
                .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        final Intent i = new Intent();
                        i.setClass(BaseActivity.this, SettingsActivity.class);
                        startActivity(i);
                        return true;
                    }
                });

        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.options_menu, menu);
        final MenuItem search = menu.findItem(R.id.search);
        // Without an action view the search item is hidden; otherwise each keystroke filters the
        // list, and submitting does nothing more.
        searchView = (SearchView) search.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(final String query) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(final String newText) {
                    filterApps(newText);
                    return true;
                }
            });
        } else {
            search.setVisible(false);
        }
        search.setIcon(R.drawable.search);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the database helper created in onCreate.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Id 1 is the batch-mode item; its title names the mode a tap would switch to.
        final MenuItem item = menu.findItem(1);
        if (item != null) {
            item.setTitle(batchMode ? R.string.singleMode : R.string.batchMode);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume; reloading is skipped while the first-run load is still running.
        batchMode = prefs.getBoolean("batchMode", true);
        if (!loading) {
            reloadApps();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one launchUninstall uses.
        if (requestCode == 0) {
            // Batch results, since uninstallNext cleared pendingPackage. A result counts as a
            // removal when the package manager can no longer find lastPackage, or when lastPackage
            // is empty. The next entry is then launched; when uninstallNext finds none it resets
            // uninstallIndex to 0, which ends the batch and reloads if anything was removed.
            if (batchMode && TextUtils.isEmpty(pendingPackage)) {
                // the activity result is uninstall result
                boolean deleted = false;
                if (!TextUtils.isEmpty(lastPackage)) {
                    try {
                        PackageManager pm = getPackageManager();
                        pm.getApplicationInfo(lastPackage, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        deleted = true;
                    }
                } else {
                    deleted = true;
                }
                if (deleted) {
                    uninstallCount += 1;
                }
                // With three checked apps: the button launches entry 0 and moves the index to 1;
                // the first two results launch entries 1 and 2, moving it to 3; the third result
                // finds no fourth entry, sets it to 0 and the batch ends.
                uninstallNext();
                if (uninstallIndex == 0) {
                    reloadAfterUninstall(uninstallCount);
                }
            } else {
                // Single results: the list is reloaded with the loading dialog only if
                // pendingPackage is gone or empty, so a cancelled uninstall leaves the list as it
                // is.
                boolean deleted = false;
                if (!TextUtils.isEmpty(pendingPackage)) {
                    try {
                        PackageManager pm = getPackageManager();
                        pm.getApplicationInfo(pendingPackage, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        deleted = true;
                    }
                } else {
                    deleted = true;
                }
                if (deleted) {
                    loadAppsAsync(true, false, true);
                }
            }
        }
    }

    /**
     * Skips the reload when no batch entry was confirmed removed.
     */
    public void reloadAfterUninstall(final int count) {
        if (count > 0) {
            loadAppsAsync(true, false, true);
        }
    }

    /**
     * Launches the uninstaller for the entry at uninstallIndex and advances the index; once the
     * index reaches the list size it resets to 0 instead. Clearing pendingPackage marks the coming
     * result as part of a batch.
     */
    public final void uninstallNext() {
        if (checkedApps.size() > uninstallIndex) {
            pendingPackage = null;
            final AppEntry app = checkedApps.get(uninstallIndex);
            if (app != null) {
                lastPackage = app.packageName;
            }
            launchUninstall(app);
            uninstallIndex++;
        } else {
            uninstallIndex = 0;
        }
    }

    public void logError(final Throwable ex) {
        Log.e("hexise.uninst", "Error happens", ex);
    }

    /**
     * Deletes each given entry from the cache database.
     */
    public final void removeFromDb(final Collection<AppEntry> entries) {
        for (final AppEntry info : entries) {
            getAppDb().delete(info);
        }
    }

    /**
     * Builds one AppEntry per given package, reusing cached rows: a cached row is refilled and
     * stored with a new icon only when its versionCode differs, and a missing one is filled and
     * inserted with its icon. Cached rows left unmatched afterwards belong to packages no longer
     * in the list and are deleted.
     */
    public final List<AppEntry> mergeInstalled(final List<PackageInfo> installed, final boolean init) {
        // During initialisation, code 1 sets the progress maximum to the package count and code 2
        // below advances it once per package.
        if (init) {
            final Message msg = new Message();
            msg.what = 1;
            msg.arg1 = installed.size();
            handler.sendMessage(msg);
        }
        final Map<String, AppEntry> map = getAppDb().loadAll();
        final List<AppEntry> result = new ArrayList<AppEntry>();
        for (final PackageInfo pi : installed) {
            AppEntry info = map.get(pi.packageName);
            if (info != null) {
                if (info.versionCode != pi.versionCode) {
                    // update info
                    fillAppInfo(info, pi);
                    // update the icon
                    final Drawable icon = IconLoader.loadIcon(BaseActivity.this, pi);
                    getAppDb().update(info, icon);
                }
            } else {
                info = new AppEntry();
                fillAppInfo(info, pi);
                // cache the icon
                final Drawable icon = IconLoader.loadIcon(BaseActivity.this, pi);
                getAppDb().insert(info, icon);
            }
            // Marks apps installed on external storage, which bindView shows with the SD icon.
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                info.onSdCard = true;
            }
            result.add(info);
            if (init) {
                final Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }
        // values() is a view of the map, so removeAll drops the matched entries from the map by
        // equality, leaving only stale ones; reused entries are the very objects from the map, so
        // they match.
        final Collection<AppEntry> removed = map.values();
        removed.removeAll(result);
        if (!removed.isEmpty()) {
            removeFromDb(removed);
        }
        return result;
    }

    /**
     * Size is the APK file length in whole KB, e.g. 1,500,000 bytes gives "1464"; the date is that
     * file's last-modified time as MM/dd/yyyy.
     */
    public final void fillAppInfo(final AppEntry info, final PackageInfo pi) {
        info.packageName = pi.packageName;
        info.versionCode = pi.versionCode;
        info.label = getPackageManager()
                .getApplicationLabel(pi.applicationInfo).toString();
        final File apkFile = new File(pi.applicationInfo.sourceDir);
        info.size = Long.toString(apkFile.length() / 1024);
        synchronized (dateFormat) {
            info.date = dateFormat.format(new Date(apkFile.lastModified()));
        }
        info.versionName = pi.versionName;
    }

    /**
     * Created lazily over dbHelper, so it must not be called before onCreate has set dbHelper.
     */
    public final AppDatabase getAppDb() {
        if (appDb == null) {
            appDb = new AppDatabase(dbHelper);
        }
        return appDb;
    }

    /**
     * Code 0 ends the first-run load: the progress dialog is closed, displayedApps, filled by the
     * init thread, is handed to the adapter, and loading is cleared so onResume reloads again.
     * Codes 1 and 2 set the progress maximum and advance it, and are ignored once the dialog is
     * gone.
     */
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                // end
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Throwable e) {
                    getLogger().warn("Error when close progress dialog", e);
                }
                setDisplayedAppsList(displayedApps);
                updateButton();
                showToast();
                this.loading = false;
                break;
            case 1:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setMax(msg.arg1);
                }
                break;
            case 2:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.incrementProgressBy(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized on the activity so the first-run thread and load tasks run one query at a time.
     * With hasDbData false and allApps already set it returns null, which setDisplayedAppsList
     * treats as keeping the current list; otherwise it reads installed packages, keeps those
     * without FLAG_SYSTEM, merges them with the cache, sorts them and returns the ones whose label
     * contains the current search text, ignoring case.
     */
    public final synchronized List<AppEntry> queryAppsSorted(final boolean init, final boolean hasDbData) {
        if (!hasDbData) {
            if (allApps != null) {
                return null;// no reload
            }
        }
        final List<PackageInfo> installed = getInstalledPackages();
        final List<PackageInfo> filtered = new ArrayList<PackageInfo>();
        for (final PackageInfo pi : installed) {
            // only show user apps
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                filtered.add(pi);
            }
        }
        final List<AppEntry> loaded = mergeInstalled(filtered, init);
        try {
            Collections.sort(loaded, sortComparator);
        } catch (Throwable e) {
            getLogger().error("Error when sorting apps: ", e);
        }
        final List<AppEntry> result = new ArrayList<AppEntry>();
        final String queryStr = getSearchQuery();
        // A query of "cal", for example, keeps both "Calendar" and "Local Radio".
        if (queryStr.length() > 0) {
            for (final AppEntry app : loaded) {
                if (app.label.toLowerCase().contains(queryStr.toLowerCase())) {
                    result.add(app);
                }
            }
        } else {
            result.addAll(loaded);
        }
        // allApps and the selection are only changed on the UI thread, which rows and the search
        // also use. Checked packages are captured by name there and mapped onto the new objects.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Set<String> checkedPackages = new HashSet<String>();
                for (final AppEntry app : checkedApps) {
                    checkedPackages.add(app.packageName);
                }
                allApps = loaded;
                // Checked packages that are no longer installed have no new entry and drop out of
                // the selection.
                checkedApps.clear();
                try {
                    for (final AppEntry app : allApps) {
                        if (checkedPackages.contains(app.packageName)) {
                            checkedApps.add(app);
                        }
                    }
                } catch (Throwable e) {
                    getLogger().error("Error when restoring checked list: ", e);
                }
            }
        });
        // The returned list holds the same objects as allApps, so the checks restored above match
        // the rows shown from it.
        return result;
    }

    /**
     * Empty until the options menu has created the search view.
     */
    public final String getSearchQuery() {
        if (searchView == null) {
            return "";
        } else {
            return searchView.getQuery().toString();
        }
    }

    /**
     * Overridable factory, called once by getLogger.
     */
    public AppLogger createLogger() {
        return new AppLogger();
    }

    public final AppLogger getLogger() {
        if (logger == null) {
            logger = createLogger();
        }
        return logger;
    }

    /**
     * Rebuilds the shown list from allApps by case-insensitive label match and unchecks every app
     * the query hides, so a batch only covers visible apps; clearing the query shows all again but
     * does not restore those checks. Does nothing before the first query has set allApps.
     */
    public void filterApps(final String query) {
        if (allApps == null) {
            return;
        }
        final List<AppEntry> filteredApps = new ArrayList<AppEntry>();
        if (query.length() == 0) {
            filteredApps.addAll(allApps);
        } else {
            for (final AppEntry app : allApps) {
                if (app.label.toLowerCase().contains(query.toLowerCase())) {
                    filteredApps.add(app);
                } else {
                    checkedApps.remove(app);
                }
            }
        }
        setDisplayedAppsList(filteredApps);
        updateButton();
    }

    /**
     * A null list keeps the previous displayedApps but still refreshes the adapter, which is how
     * reloadApps redraws rows without re-querying.
     */
    public final void setDisplayedAppsList(final List<AppEntry> appsList) {
        if (appsList != null) {
            displayedApps = appsList;
        }
        if (displayedApps != null) {
            adapter.setItems(displayedApps);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With three checked apps, for example, " (3)" is appended to the label; the button is shown
     * only in batch mode and the divider only in single mode.
     */
    public final void updateButton() {
        final StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.uninstallSelect));
        if (checkedApps.size() > 0) {
            builder.append(" (");
            builder.append(checkedApps.size());
            builder.append(")");
        }
        uninstallButton.setText(builder.toString());
        uninstallButton.setVisibility(batchMode ? View.VISIBLE : View.GONE);

        final View buttonDivider = findViewById(R.id.buttonDivider);
        if (buttonDivider != null) {
            buttonDivider.setVisibility(batchMode ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * With hasDbData false, once allApps exists no query runs and no dialog shows, so this only
     * rebinds rows, for example after a mode switch.
     */
    public final void reloadApps() {
        loadAppsAsync(true, false, false);
        updateButton();
    }

    public final void showNotificationIfEnabled() {
        final SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(BaseActivity.this);
        if (prefs.getBoolean("show_notification", false)) {
            NotificationHelper.show(BaseActivity.this);
        }
    }


    /**
     * If the package manager call throws, lists packages through the pm command instead, strips
     * everything up to the first colon of each line and looks each name up; any error stops the
     * loop and returns the packages found so far.
     */
    public final List<PackageInfo> getInstalledPackages() {
        final PackageManager pm = getPackageManager();
        try {
            return pm.getInstalledPackages(0);
        } catch (Throwable e) {
            // fall back to the pm command
            final List<PackageInfo> piList = new ArrayList<PackageInfo>();
            Process p = null;
            BufferedReader pr = null;
            try {
                p = Runtime.getRuntime().exec("pm list packages");
                pr = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = pr.readLine()) != null) {
                    int colonIndex = line.indexOf(':');
                    if (colonIndex != -1) {
                        line = line.substring(colonIndex + 1);
                    }
                    final PackageInfo info = pm.getPackageInfo(line, 0);
                    piList.add(info);
                }
                p.waitFor();
            } catch (Throwable ex) {
                // ignore
            } finally {
                try {
                    if (pr != null) {
                        pr.close();
                    }
                } catch (Throwable ex) {
                    // ignore
                }
                try {
                    if (p != null) {
                        p.destroy();
                    }
                } catch (Throwable ex) {
                    // ignore
                }
            }
            return piList;
        }
    }

    /**
     * Runs queryAppsSorted on the thread pool and applies the result on the UI thread. The loading
     * dialog is shown only when showLoading is set and either a full query is forced or nothing
     * has loaded yet; e.g. (true, false, false) after the first load shows no dialog and dismisses
     * any open one.
     */
    public final void loadAppsAsync(final boolean showLoading,
                               final boolean init, final boolean hasDbData) {
        final boolean useDialog = showLoading
                && (hasDbData || allApps == null);
        new AsyncTask<Void, Void, List<AppEntry>>() {
            @Override
            public List<AppEntry> doInBackground(
                    final Void... params) {
                return queryAppsSorted(init, hasDbData);
            }

            @Override
            public void onPostExecute(final List<AppEntry> res) {
                // A null result keeps the current list and only refreshes the rows.
                setDisplayedAppsList(res);
                updateButton();
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Throwable e) {
                }
                showToast();
            }

            @Override
            public void onPreExecute() {
                if (useDialog) {
                    if (dialog == null) {
                        dialog = new LoadingDialog(BaseActivity.this);
                    }
                    try {
                        dialog.show();
                    } catch (Throwable e) {
                    }
                } else {
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the batch or single mode hint the first time that mode is seen by this activity
     * instance; any error is only logged.
     */
    public final void showToast() {
        try {
            if (batchMode) {
                // show toast
                if (!batchToastShown) {
                    Toast.makeText(BaseActivity.this, R.string.batchToast,
                            Toast.LENGTH_SHORT).show();
                    batchToastShown = true;
                }
            } else if (!singleToastShown) {
                Toast.makeText(BaseActivity.this, R.string.singleToast,
                        Toast.LENGTH_SHORT).show();
                singleToastShown = true;
            }
        } catch (Throwable e) {
            logError(e);
        }
    }

    /**
     * Starts the system uninstall screen for the package with request code 0, which
     * onActivityResult handles; a null entry does nothing, and a missing handler shows the
     * exception message.
     */
    public final void launchUninstall(final AppEntry info) {
        if (info != null) {
            final Uri uri = Uri.parse("package:" + info.packageName);
            final Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, uri);
            try {
                startActivityForResult(uninstallIntent, 0);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(BaseActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
