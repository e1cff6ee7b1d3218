/*
 * Adds a success dialog to BaseActivity's app list after a batch removed at least one app, and
 * passes configuration changes on to that dialog so its layout can follow a rotation.
 */
package com.renvavik.hexise.uninst;

import android.content.res.Configuration;

import com.google.android.gms.ads.AdView;

import unnamed.SuccessDialog;

/**
 * The launcher screen: the app list of BaseActivity, and the success dialog after a batch.
 */
public class Uninstaller extends BaseActivity {
    public SuccessDialog successDialog;

    @Override
    public void reloadAfterUninstall(final int count) {
        super.reloadAfterUninstall(count);
        // A count of zero, as when every delete in the batch was cancelled, still reloads the list
        // but shows no dialog.
        if (count > 0) {
            successDialog = new SuccessDialog(this);
            successDialog.setCount(count);
            successDialog.setAds(null, new AdView(this));
            successDialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until the first batch that removes an app, so a rotation before then touches no
        // dialog.
        if (successDialog != null) {
            successDialog.applyConfiguration(newConfig);
        }
    }
}
