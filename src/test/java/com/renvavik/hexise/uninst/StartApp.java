/*
 * Runnable entry point that runs its own Robolectric test through JUnitCore. The test installs
 * three sample apps, one flagged as on external storage, starts Uninstaller and prints each list
 * row. main prints any failure traces and exits with 0 on success and 1 otherwise.
 */
package com.renvavik.hexise.uninst;

import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on its host here, Robolectric, with three sample apps, and prints its list. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // Makes Robolectric use regular android jars instead of preinstrumented ones for this run.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Apps.install("com.example.notes", "Notes", "2.3", 23, 850, "05/14/2024", 0);
        Apps.install("com.example.camera", "Camera Plus", "1.0.4", 104, 5300, "11/02/2023",
                ApplicationInfo.FLAG_EXTERNAL_STORAGE);
        // 1200000 KB is more than a GB, so this row exercises the largest size unit.
        Apps.install("com.example.maps", "Maps Offline", "7.1", 71, 1200000, "01/20/2025", 0);
        for (String row : Apps.rows(Apps.start())) {
            System.out.println(row);
        }
    }
}
