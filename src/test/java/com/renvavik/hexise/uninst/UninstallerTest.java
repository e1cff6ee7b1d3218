package com.renvavik.hexise.uninst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UninstallerTest {
    @Before
    public void runTasksOnTheMainLooper() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void firstRunScansThenLaterStartsReadTheCache() throws Exception {
        Apps.install("com.example.alpha", "alpha", "1.0", 1, 3, "01/02/2024", 0);
        Apps.install("com.example.beta", "Beta", "2.1", 5, 2048, "03/04/2023",
                ApplicationInfo.FLAG_EXTERNAL_STORAGE);
        Apps.install("com.example.gamma", "Gamma", "", 9, 1100 * 1024, "12/31/2022", 0);
        Apps.install("com.example.system", "System", "1", 1, 1, "01/01/2020",
                ApplicationInfo.FLAG_SYSTEM);
        Uninstaller first = Apps.start();
        assertEquals(Arrays.asList("alpha 1.0|3KB|01/02/2024", "Beta 2.1|2.00MB|03/04/2023|SD",
                "Gamma|1.07GB|12/31/2022"), Apps.rows(first));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(first.getString(R.string.init), ((ShadowDialog) org.robolectric.shadow.api.Shadow
                .extract(progress)).getTitle());
        assertEquals(progress.getMax(), progress.getProgress());
        assertFalse(progress.isShowing());
        assertNotNull(first.getAppDb().getIcon(first, first.displayedApps.get(0)));
        first.finish();

        Apps.remove("com.example.alpha");
        Apps.install("com.example.beta", "Beta", "2.1", 5, 10, "03/04/2023", 0);
        Apps.install("com.example.gamma", "Gamma", "3.0", 10, 20, "06/07/2025", 0);
        assertEquals(Arrays.asList("Beta 2.1|2.00MB|03/04/2023", "Gamma 3.0|20KB|06/07/2025"),
                Apps.rows(Apps.start()));
    }
}
