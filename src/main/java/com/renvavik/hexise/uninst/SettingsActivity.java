/*
 * Hosts SettingsFragment as the whole screen by replacing whatever sits in android.R.id.content
 * when the activity is created.
 */
package com.renvavik.hexise.uninst;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows SettingsFragment.
 */
public class SettingsActivity extends Activity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
