/*
 * Builds an AlertDialog subclass from a custom view, two optional buttons and a cancel flag, all
 * collected by a Builder and applied in one pass by create.
 */
package com.calbedor.trscosmosdk.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Plain dialog around a custom view with optional positive/negative buttons.
 */
public class CommonDialog extends AlertDialog {

    protected CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Defaults to true, so the back key and a tap outside dismiss the dialog unless the caller
         * turns this off.
         */
        private boolean cancelable = true;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            // The text is resolved from the resource at once, so the builder holds the
            // CharSequence and not the id.
            this.positiveText = context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            // Without a view, the dialog gets no content view.
            if (view != null) {
                dialog.setView(view);
            }
            dialog.setCancelable(cancelable);
            // One flag drives both back-key cancel and cancel on an outside touch.
            dialog.setCanceledOnTouchOutside(cancelable);
            // A button is added only when its text was set. A null listener still leaves a button
            // that dismisses the dialog.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
