/*
 * Test fixture that installs fake packages into Robolectric's shadow package manager and drives
 * Uninstaller through them. install writes a temporary apk whose length and modification time are
 * what the tests expect as the listed size and date, and start builds the activity and pumps the
 * main looper until loading ends. rows, menu and tap then read and operate on the activity's
 * adapter, options menu and list as a user would. await is the polling loop the tests share after
 * anything that finishes asynchronously.
 */
package com.renvavik.hexise.uninst;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEntry;

/** Installs sample apps into Robolectric's package manager and starts Uninstaller as Android does. */
public final class Apps {
    public static PackageInfo install(String pkg, String label, String version, int code, int kb,
            String date, int flags) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        // The extra 100 bytes put the file just above a whole number of KB; for example, 3 gives
        // 3172 bytes, which the tests expect to be listed as 3KB.
        Files.write(apk.toPath(), new byte[kb * 1024 + 100]);
        // Setting the file time to noon of the day parsed with the activity's own format leaves 12
        // hours on either side before the shown date could change.
        apk.setLastModified(BaseActivity.dateFormat.parse(date).getTime() + 12 * 3600 * 1000L);
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = version;
        pi.versionCode = code;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        // loadLabel returns nonLocalizedLabel when it is set, so this becomes the label without a
        // string resource.
        pi.applicationInfo.nonLocalizedLabel = label;
        // The apk path points at the temp file, whose length and time the tests expect as the
        // row's size and date.
        pi.applicationInfo.sourceDir = apk.getPath();
        // Flags such as FLAG_SYSTEM and FLAG_EXTERNAL_STORAGE are how the tests make an app drop
        // out of the list or get the SD marker.
        pi.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        return pi;
    }

    public static void remove(String pkg) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(pkg);
    }

    /** Starts Uninstaller and waits for its first-run scan or its load. */
    public static Uninstaller start() {
        Uninstaller activity = Robolectric.buildActivity(Uninstaller.class).setup().get();
        // Waits until the activity is not loading and holds an app list, which covers both the
        // first-run scan and a start served from the cache.
        await(() -> !activity.loading && activity.allApps != null);
        return activity;
    }

    public static void await(BooleanSupplier done) {
        // Ten-second limit. Each pass runs all due main-looper tasks, checks the condition, then
        // sleeps 5 ms so other threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Fails the test once the deadline passes without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The rows of the sample apps as the list shows them: "name version|size|date", + "|SD". */
    public static List<String> rows(BaseActivity activity) {
        ListView list = activity.findViewById(R.id.entryList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            AppEntry entry = (AppEntry) activity.adapter.getItem(i);
            // Skips packages the Robolectric environment installs itself, so rows holds only the
            // sample apps.
            if (!entry.packageName.startsWith("com.example.")) {
                continue;
            }
            // A fresh view, with null convertView, is bound for each row, so no recycled view
            // carries state from another position.
            View row = activity.adapter.getView(i, null, list);
            rows.add(text(row, R.id.name) + "|" + text(row, R.id.size) + "|" + text(row, R.id.date)
                    + (row.findViewById(R.id.sd).getVisibility() == View.VISIBLE ? "|SD" : ""));
        }
        return rows;
    }

    /** The options menu as the action bar gets it. */
    public static Menu menu(BaseActivity activity) {
        // A PopupMenu supplies a real Menu to fill without an action bar.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.entryList)).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Taps the row of the app with this label; returns the row. */
    public static View tap(BaseActivity activity, String label) {
        ListView list = activity.findViewById(R.id.entryList);
        for (int i = 0; i < activity.displayedApps.size(); i++) {
            if (activity.displayedApps.get(i).label.equals(label)) {
                View row = activity.adapter.getView(i, null, list);
                // performItemClick fires the list's item click listener with this position and id,
                // as a real tap would.
                list.performItemClick(row, i, i);
                return row;
            }
        }
        // The failure message is the label, which names the app that was not in the list.
        throw new AssertionError(label);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
