/*
 * Robolectric tests of Uninstaller's main flows, with AsyncTasks run inline so loads finish on the
 * main looper. They cover the first-run scan against later starts served from the cache, sorting
 * and its persistence, label search that unchecks hidden apps, single-tap and batch uninstall
 * chains, and switching between the two modes. They also cover the long-press context menu with
 * and without resolvable activities, and the ongoing notification. Each test installs its own
 * sample packages through Apps and reads the list back as formatted rows.
 */
package com.renvavik.hexise.uninst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UninstallerTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksOnTheMainLooper() {
        // Runs each AsyncTask synchronously when it is executed, so Apps.await only needs to pump
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void installThree() throws Exception {
        Apps.install("com.example.alpha", "alpha", "1.0", 1, 3, "01/02/2024", 0);
        Apps.install("com.example.beta", "Beta", "2.1", 5, 2048, "03/04/2023", 0);
        // Gamma has an empty version name, and the tests expect its row to show the label alone,
        // with no trailing space.
        Apps.install("com.example.gamma", "Gamma", "", 9, 500, "12/31/2022", 0);
    }

    void singleMode() {
        // Stores batchMode false in the preferences file before the activity starts, so it opens
        // in single mode.
        context.getSharedPreferences("uninst_pref.xml", 0).edit().putBoolean("batchMode", false).commit();
    }

    @Test
    public void firstRunScansThenLaterStartsReadTheCache() throws Exception {
        installThree();
        // Reinstalling replaces the earlier packages: beta is now on external storage, and gamma
        // at 1100*1024 KB is listed as 1.07GB.
        Apps.install("com.example.beta", "Beta", "2.1", 5, 2048, "03/04/2023",
                ApplicationInfo.FLAG_EXTERNAL_STORAGE);
        Apps.install("com.example.gamma", "Gamma", "", 9, 1100 * 1024, "12/31/2022", 0);
        // The system-flagged package must not appear among the rows.
        Apps.install("com.example.system", "System", "1", 1, 1, "01/01/2020",
                ApplicationInfo.FLAG_SYSTEM);
        Uninstaller first = Apps.start();
        assertEquals(Arrays.asList("alpha 1.0|3KB|01/02/2024", "Beta 2.1|2.00MB|03/04/2023|SD",
                "Gamma|1.07GB|12/31/2022"), Apps.rows(first));
        // The first-run scan uses a progress dialog titled with the init string, and it ends full
        // and closed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(first.getString(R.string.init), ((ShadowDialog) Shadow.extract(progress)).getTitle());
        assertEquals(progress.getMax(), progress.getProgress());
        assertFalse(progress.isShowing());
        // The scan cached an icon for the first listed app.
        assertNotNull(first.getAppDb().getIcon(first, first.displayedApps.get(0)));
        first.finish();

        // These changes happen while no activity is running: alpha is removed, beta comes back off
        // the SD card with a new size, and gamma gets a new version code, version and date.
        Apps.remove("com.example.alpha");
        Apps.install("com.example.beta", "Beta", "2.1", 5, 10, "03/04/2023", 0);
        Apps.install("com.example.gamma", "Gamma", "3.0", 10, 20, "06/07/2025", 0);
        // Beta keeps version code 5, so its cached 2.00MB stays even though the apk is now 10 KB,
        // while its SD marker follows the new flags. Gamma's new version code 10 brings its new
        // size, version and date, and alpha is dropped.
        assertEquals(Arrays.asList("Beta 2.1|2.00MB|03/04/2023", "Gamma 3.0|20KB|06/07/2025"),
                Apps.rows(Apps.start()));
    }

    @Test
    public void sortChoiceReordersAndIsKept() throws Exception {
        installThree();
        Uninstaller activity = Apps.start();
        // Item id 0 opens the sort choice, a list dialog with six options.
        Apps.menu(activity).performIdentifierAction(0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(6, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(3);
        assertEquals(Arrays.asList("Beta 2.1|2.00MB|03/04/2023", "Gamma|500KB|12/31/2022",
                "alpha 1.0|3KB|01/02/2024"), Apps.rows(activity));
        Apps.menu(activity).performIdentifierAction(0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        // Read from a newly started activity, so the sort choice was persisted and not just held
        // in memory.
        assertEquals(Arrays.asList("Gamma|500KB|12/31/2022", "Beta 2.1|2.00MB|03/04/2023",
                "alpha 1.0|3KB|01/02/2024"), Apps.rows(Apps.start()));
    }

    @Test
    public void searchFiltersByLabelAndUnchecksHiddenApps() throws Exception {
        installThree();
        Uninstaller activity = Apps.start();
        Apps.tap(activity, "Beta");
        Apps.tap(activity, "Gamma");
        // The SearchView is the search item's action view; setQuery without submitting still runs
        // the filter.
        SearchView search = (SearchView) Apps.menu(activity).findItem(R.id.search).getActionView();
        // The filter ignores case: "MM" matches the "mm" in Gamma and nothing in the other labels.
        search.setQuery("MM", false);
        assertEquals(Arrays.asList("Gamma|500KB|12/31/2022"), Apps.rows(activity));
        // Beta, hidden by the filter, was unchecked, so the button counts one app. Clearing the
        // query below does not check Beta again.
        assertEquals(1, activity.checkedApps.size());
        assertEquals("Uninstall (1)", activity.uninstallButton.getText().toString());
        search.setQuery("", false);
        assertEquals(3, Apps.rows(activity).size());
        assertEquals("Gamma", activity.checkedApps.get(0).label);
    }

    @Test
    public void singleTapUninstallsAndReloadsOnlyWhenRemoved() throws Exception {
        installThree();
        singleMode();
        Uninstaller activity = Apps.start();
        // In single mode the batch button is hidden, and a tap starts an uninstall at once.
        assertEquals(View.GONE, activity.uninstallButton.getVisibility());
        Apps.tap(activity, "Beta");
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, started.intent.getAction());
        assertEquals("package:com.example.beta", started.intent.getDataString());
        assertEquals(0, started.requestCode);
        // A cancelled delete with the package still installed leaves all three rows.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        Apps.await(() -> true);
        assertEquals(3, Apps.rows(activity).size());

        Apps.tap(activity, "Beta");
        started = shadowOf(activity).getNextStartedActivityForResult();
        // The package is removed before the result arrives, as the system uninstaller would have
        // done.
        Apps.remove("com.example.beta");
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        Apps.await(() -> true);
        assertEquals(Arrays.asList("alpha 1.0|3KB|01/02/2024", "Gamma|500KB|12/31/2022"),
                Apps.rows(activity));
    }

    @Test
    public void batchChecksRowsAndChainsUninstalls() throws Exception {
        installThree();
        Uninstaller activity = Apps.start();
        Button button = activity.uninstallButton;
        button.performClick();
        assertEquals(activity.getString(R.string.noAppSelected), ShadowToast.getTextOfLatestToast());
        // A checked row's name is drawn in yellow, 0xffffff00.
        View row = Apps.tap(activity, "alpha");
        assertEquals(0xffffff00, ((TextView) row.findViewById(R.id.name)).getCurrentTextColor());
        Apps.tap(activity, "Gamma");
        assertEquals("Uninstall (2)", button.getText().toString());

        // Checked apps are deleted one after another in list order; the second delete starts only
        // when the first result arrives.
        button.performClick();
        IntentForResult first = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("package:com.example.alpha", first.intent.getDataString());
        Apps.remove("com.example.alpha");
        shadowOf(activity).receiveResult(first.intent, Activity.RESULT_OK, null);
        IntentForResult second = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("package:com.example.gamma", second.intent.getDataString());
        // Gamma's delete is cancelled and it stays installed, so only one removal counts and the
        // dialog reports 1.
        shadowOf(activity).receiveResult(second.intent, Activity.RESULT_CANCELED, null);
        Apps.await(() -> true);
        assertEquals(Arrays.asList("Beta 2.1|2.00MB|03/04/2023", "Gamma|500KB|12/31/2022"),
                Apps.rows(activity));
        assertTrue(activity.successDialog.isShowing());
        assertEquals("1 apps uninstalled", Apps.text(ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content), R.id.message));
    }

    @Test
    public void modeSwitchTogglesButtonTitleAndHints() throws Exception {
        installThree();
        Uninstaller activity = Apps.start();
        // Batch mode is the default, and the first start shows the batch hint toast.
        assertEquals(activity.getString(R.string.batchToast), ShadowToast.getTextOfLatestToast());
        Apps.tap(activity, "Beta");
        Menu menu = Apps.menu(activity);
        // Item id 1 toggles between batch and single mode; the title checks below show it names
        // the mode it would switch to.
        menu.performIdentifierAction(1, 0);
        Apps.await(() -> true);
        activity.onPrepareOptionsMenu(menu);
        assertEquals(activity.getString(R.string.batchMode), menu.findItem(1).getTitle());
        assertEquals(View.GONE, activity.uninstallButton.getVisibility());
        // Switching modes clears the checked apps.
        assertTrue(activity.checkedApps.isEmpty());
        assertEquals(activity.getString(R.string.singleToast), ShadowToast.getTextOfLatestToast());
        // A fresh start opens in single mode, so the switch is stored.
        assertFalse(Apps.start().batchMode);

        menu.performIdentifierAction(1, 0);
        Apps.await(() -> true);
        activity.onPrepareOptionsMenu(menu);
        assertEquals(activity.getString(R.string.singleMode), menu.findItem(1).getTitle());
        assertEquals(View.VISIBLE, activity.uninstallButton.getVisibility());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void contextMenuActsOnTheLongPressedApp() throws Exception {
        installThree();
        // Gives beta a launcher activity so the launch item can start it; alpha has none.
        ComponentName main = new ComponentName("com.example.beta", "com.example.beta.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        Uninstaller activity = Apps.start();
        // Position 1 among the sample apps in display order is Beta; the menu header shows its
        // name and version.
        ContextMenuBuilder menu = longPress(activity, 1);
        assertEquals("Beta 2.1", Apps.text(menu.getHeaderView(), R.id.name));
        // Item 0 uninstalls, item 1 launches, item 2 opens the app details and item 3 opens the
        // market page.
        activity.onContextItemSelected(menu.findItem(0));
        assertEquals("package:com.example.beta",
                shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
        shadowOf(activity).clearNextStartedActivities();
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(settings);
        filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(settings, filter);
        // With activity checking on, launch and details resolve to the registered activities,
        // while the market intent has none and falls back to the Google Play toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onContextItemSelected(menu.findItem(1));
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        activity.onContextItemSelected(menu.findItem(2));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.beta", details.getDataString());
        activity.onContextItemSelected(menu.findItem(3));
        assertEquals(activity.getString(R.string.googlePlay), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // For alpha, which has no launcher activity, launch reports a toast, while the details and
        // market items start explicit intents that are no longer resolution-checked.
        menu = longPress(activity, 0);
        activity.onContextItemSelected(menu.findItem(1));
        assertEquals("Cannot launch alpha", ShadowToast.getTextOfLatestToast());
        activity.onContextItemSelected(menu.findItem(2));
        assertEquals("com.android.settings.InstalledAppDetails",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onContextItemSelected(menu.findItem(3));
        assertEquals("market://details?id=com.example.alpha",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    ContextMenuBuilder longPress(Uninstaller activity, int position) {
        android.widget.ListView list = activity.findViewById(R.id.entryList);
        // Finds the list index of the nth sample app in display order, skipping the environment's
        // own packages.
        int i = activity.displayedApps.indexOf(activity.displayedApps.stream()
                .filter(a -> a.packageName.startsWith("com.example.")).toArray()[position]);
        // The long-click listener returns false, so a real list would go on to show the context
        // menu; here the menu is built directly.
        assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, i, i));
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, list, null);
        return menu;
    }

    @Test
    public void notificationOpensUninstaller() throws Exception {
        // The preference is set before start, so the activity posts the notification as it comes
        // up.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_notification", true).commit();
        Apps.start();
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        // The notification is ongoing, and its content intent targets Uninstaller.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(Uninstaller.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
