package com.galdarix.diy.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Snackbar action for the network-unavailable case: opens system settings, then closes the current
 * activity.
 */
final class SettingsClickListener implements View.OnClickListener {
    private final Context   context;
    private final Activity activity;

    private SettingsClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public static View.OnClickListener create(Context context, Activity activity) {
        return new SettingsClickListener(context, activity);
    }

    @Override public void onClick(View v) {
        AndroidUtils.openSettings(context);
        // Runs after the settings intent is started, so the user lands in settings rather than
        // back on this screen.
        activity.finish();
    }
}
