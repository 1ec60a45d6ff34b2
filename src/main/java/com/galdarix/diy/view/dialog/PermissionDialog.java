/*
 * Builds and shows an alert about missing permissions whose two buttons run the caller's
 * listeners. create() must come before show(), since show() uses the builder that create() makes.
 */
package com.galdarix.diy.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.galdarix.diy.R;

/**
 * Tells the user that permissions are missing: one button opens the app's settings, the other
 * goes on without them.
 */
public class PermissionDialog {

    private final Activity activity;

    private AlertDialog.Builder builder;

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public PermissionDialog create() {
        // Not cancellable, so back and touches outside do not dismiss it; the user must pick one
        // of the buttons.
        builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_dialog_message)
                .setCancelable(false);
        return this;
    }

    public void show(DialogInterface.OnClickListener settingsListener, DialogInterface.OnClickListener continueListener) {
        // Each call sets the buttons on the same builder and shows a new dialog from it.
        builder.setPositiveButton(R.string.permission_dialog_settings, settingsListener)
                .setNegativeButton(R.string.permission_dialog_continue, continueListener)
                .show();
    }
}
