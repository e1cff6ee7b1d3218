/*
 * Robolectric tests of the settings screen and of the success dialog that ends a batch. The first
 * test opens settings from the options menu, toggles the notification preference and counts
 * notifications, and follows the upgrade link with and then without a market app to resolve it. It
 * then walks the About dialog's two buttons. The second test runs a two-app batch with AsyncTasks
 * run inline. It checks the dialog's tick animation, its coloured count, the delayed ad, the three
 * store and price layouts of a native ad, and the landscape width. It also checks that back leaves
 * the dialog open and done closes it.
 */
package com.renvavik.hexise.uninst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdContent;
import unnamed.SuccessDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndSuccessTest {
    @Test
    public void preferencesShowNotificationAdFreeAndAbout() throws Exception {
        Uninstaller main = Apps.start();
        // Item id 2 of the options menu is the settings entry; performing it must start
        // SettingsActivity.
        Apps.menu(main).performIdentifierAction(2, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, as Android would start it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        NotificationManager nm = settings.getSystemService(NotificationManager.class);
        CheckBoxPreference notify = (CheckBoxPreference) fragment.findPreference("show_notification");
        // The change listener is called directly with the new value: true must post one
        // notification and false must remove it again.
        notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        // With checkActivities on, startActivity fails for intents nothing resolves. The first
        // click, with no market handler registered, therefore falls back to the Google Play toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(item(fragment, 1));
        assertEquals(settings.getString(R.string.googlePlay), ShadowToast.getTextOfLatestToast());
        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:com.example.uninst.pro"));
        // Registering a handler for the search URI lets the second click start the market search.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(search, new ResolveInfo());
        click(item(fragment, 1));
        assertEquals(search.getData(), shadowOf(settings).getNextStartedActivity().getData());
        // Turned off again so the About buttons below start their intents without resolution
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Category index 2 holds the About preference as its first item.
        Preference about = item(fragment, 2);
        assertEquals("About Uninstaller", about.getTitle());
        click(about);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(R.id.versionText).getRootView();
        assertEquals("1.0", Apps.text(content, R.id.versionText));
        assertEquals("2009~" + Calendar.getInstance().get(Calendar.YEAR), Apps.text(content, R.id.copyrightText));
        // Dialog button clicks are handled through a posted message, so the looper is idled before
        // the started activity is read. The positive button opens the app's own market page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.renvavik.hexise.uninst",
                shadowOf(settings).getNextStartedActivity().getDataString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button opens a market search by publisher, with a pub: query.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("pub:"));
    }

    static Preference item(SettingsFragment fragment, int category) {
        // The preference screen holds categories; this returns the first preference inside the
        // category at the given index.
        return ((PreferenceGroup) fragment.getPreferenceScreen().getPreference(category)).getPreference(0);
    }

    static void click(Preference preference) throws Exception {
        // Calls the preference's no-argument onClick by reflection, so its click behaviour runs
        // without a rendered preference list.
        preference.getClass().getMethod("onClick").invoke(preference);
    }

    @Test
    public void batchEndsWithSuccessDialogAndOneAd() throws Exception {
        // AsyncTasks run inline on the calling thread, so loads and reloads finish before the next
        // statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Apps.install("com.example.alpha", "alpha", "1.0", 1, 3, "01/02/2024", 0);
        Apps.install("com.example.beta", "Beta", "2.1", 5, 2048, "03/04/2023", 0);
        Uninstaller activity = Apps.start();
        // Batch mode is the default, so the two taps check both apps.
        Apps.tap(activity, "alpha");
        Apps.tap(activity, "Beta");
        // Starts the chain: one ACTION_DELETE is started for result at a time.
        activity.uninstallButton.performClick();
        for (String pkg : new String[]{"com.example.alpha", "com.example.beta"}) {
            Apps.remove(pkg);
            // Each package is removed before its result is delivered. Result code 0 is
            // RESULT_CANCELED, yet the dialog below counts 2, so removal is judged by the package
            // being gone and not by this code.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
        }
        SuccessDialog dialog = activity.successDialog;
        assertTrue(dialog.isShowing());
        View tick = dialog.findViewById(R.id.tick);
        Animation mask = dialog.findViewById(R.id.mask_right).getAnimation();
        // The tick has no animation at first. Tasks then run one at a time until it gets one, so a
        // later posted step starts it.
        assertNull(tick.getAnimation());
        while (tick.getAnimation() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // By then the right mask holds a new animation object, so its animation was replaced when
        // the tick began.
        assertNotSame(mask, dialog.findViewById(R.id.mask_right).getAnimation());
        shadowOf(Looper.getMainLooper()).idle();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.message)).getText();
        assertEquals("2 apps uninstalled", message.toString());
        ForegroundColorSpan span = message.getSpans(0, 1, ForegroundColorSpan.class)[0];
        // Only the first character, the count, carries the yellow 0xffffff00 span; in "2 apps
        // uninstalled" it ends at index 1.
        assertEquals(0xffffff00, span.getForegroundColor());
        assertEquals(1, message.getSpanEnd(span));

        LinearLayout container = dialog.findViewById(R.id.ad_container);
        assertEquals(0, container.getChildCount());
        // The container stays empty until some delay of at most 900 ms of looper time has passed,
        // and then it holds the AdView passed to setAds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // getShownAd returns the very view placed in the container.
        assertSame(container.getChildAt(0), dialog.getShownAd());
        shadowOf(Looper.getMainLooper()).idle();
        // After layout, the done button has a real height.
        assertTrue(dialog.findViewById(R.id.done).getHeight() > 0);

        // Passing an AdContent and no AdView makes populateAd rebuild the container with the
        // native ad layout.
        dialog.setAds(ad("Google Play", null), null);
        dialog.populateAd();
        View ad = container.getChildAt(0);
        // With the Google Play store, price and store text are hidden and the badge shows. Another
        // store shows its name and the price instead of the badge, and with neither store nor
        // price the advertiser and logo still show.
        assertEquals(View.GONE, ad.findViewById(R.id.native_ad_price).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.native_ad_store_text).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_store_badge).getVisibility());
        dialog.setAds(ad("F-Store", "$1"), null);
        dialog.populateAd();
        ad = container.getChildAt(0);
        assertEquals("$1", Apps.text(ad, R.id.native_ad_price));
        assertEquals("F-Store", Apps.text(ad, R.id.native_ad_store_text));
        assertEquals(View.GONE, ad.findViewById(R.id.native_ad_store_badge).getVisibility());
        dialog.setAds(ad(null, null), null);
        dialog.populateAd();
        ad = container.getChildAt(0);
        assertEquals("Advertiser", Apps.text(ad, R.id.native_ad_advertiser));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_logo).getVisibility());
        // Repeated populateAd calls replace the ad, so the container still has one child.
        assertEquals(1, container.getChildCount());

        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        float major = activity.getResources().getFraction(android.R.dimen.dialog_min_width_major, 1, 1);
        // In landscape the window width is the screen width times dialog_min_width_major, rounded;
        // for example, 480 px and a fraction of 0.65 give 312.
        assertEquals(Math.round(width * major), dialog.getWindow().getAttributes().width);

        // Back leaves the dialog open; only the done button dismisses it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
    }

    static AdContent ad(String store, String price) {
        // Minimal AdContent in which only store and price vary per case; the other fields are
        // fixed, the icon is a solid ColorDrawable and there is no media.
        return new AdContent() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return "Advertiser"; }
            public String getStore() { return store; }
            public String getPrice() { return price; }
            public Double getStarRating() { return 4.5; }
            public Image getIcon() { return () -> (Drawable) new ColorDrawable(0xff0000ff); }
            public Object getMediaContent() { return null; }
        };
    }
}
