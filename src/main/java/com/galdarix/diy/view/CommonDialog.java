/*
 * Shows a confirmation dialog with a message and one or two buttons. A Builder fills a
 * DialogParams holder, and the dialog is then built from that holder. Setters called before
 * onCreate write into the holder. After onCreate has found the views, the same setters change the
 * views directly. onCreate reads the holder once to set the text, the listeners and which buttons
 * are visible. A button with no listener falls back to dismissing the dialog.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.diy.R;

public class CommonDialog extends AppCompatDialog {

    private DialogParams params;
    private int layoutRes;
    /**
     * Fallback click handler for either button when no listener was supplied, so such a button
     * still closes the dialog.
     */
    private View.OnClickListener dismissListener = v -> dismiss();
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private Context context;

    /**
     * The given layout must contain a TextView tv_message and Buttons btn_negative and
     * btn_positive, because onCreate casts and uses all three without null checks.
     */
    protected CommonDialog(Context context, int layoutRes, DialogParams params) {
        super(context, R.style.common_dialog_theme);
        this.context = context;
        this.params = params;
        this.layoutRes = layoutRes;
    }

    /**
     * Same as the other constructor, but uses the built-in dialog_common_confirm layout.
     */
    protected CommonDialog(Context context, DialogParams params) {
        super(context, R.style.common_dialog_theme);
        this.context = context;
        this.params = params;
        this.layoutRes = R.layout.dialog_common_confirm;
    }

    public CharSequence getMessage() {
        return params.getMessage();
    }

    /**
     * positiveButton is null until onCreate runs. Before that, the listener is stored in params
     * and applied in onCreate, where null becomes the dismiss fallback. After onCreate, the
     * listener is set on the button as given, with no fallback for null.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        if (positiveButton == null) {
            params.setPositiveListener(listener);
        } else {
            positiveButton.setOnClickListener(listener);
        }
    }

    public void setMessage(@StringRes int messageRes) {
        setMessage(context.getString(messageRes));
    }

    /**
     * Null or empty messages are ignored, so this method cannot clear a message that is already
     * set.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            if (messageView == null) {
                params.setMessage(message);
            } else {
                messageView.setText(message);
            }
        }
    }

    /**
     * Same before/after-onCreate split as setPositiveListener, applied to the negative button.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        if (negativeButton == null) {
            params.setNegativeListener(listener);
        } else {
            negativeButton.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        messageView = (TextView) findViewById(R.id.tv_message);
        negativeButton = (Button) findViewById(R.id.btn_negative);
        positiveButton = (Button) findViewById(R.id.btn_positive);
        // Views are filled from params here, so anything set on params before this point takes
        // effect now.
        messageView.setText(params.getMessage());
        positiveButton.setOnClickListener(params.getPositiveListener() == null ? dismissListener : params
                .getPositiveListener());
        negativeButton.setOnClickListener(params.getNegativeListener() == null ? dismissListener : params
                .getNegativeListener());
        positiveButton.setText(params.getPositiveText());
        // Single-button case: the negative button is set to GONE so it takes no space, and the
        // positive button switches to another background drawable.
        if (TextUtils.isEmpty(params.getNegativeText())) {
            negativeButton.setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R.drawable.corner_rec_5dp_blue_bottom_selector);
        } else {
            negativeButton.setText(params.getNegativeText());
        }
    }

    /**
     * Mutable holder passed by reference from the Builder to the dialog. Builder setters called
     * after create() but before the dialog's onCreate still change what that dialog shows.
     */
    static class DialogParams {

        private CharSequence positiveText;
        private CharSequence negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private CharSequence message;
        private Context context;

        public DialogParams(Context context) {
            this.context = context;
        }

        public View.OnClickListener getPositiveListener() {
            return positiveListener;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setPositiveListener(View.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
        }

        public void setMessage(CharSequence message) {
            this.message = message;
        }

        public View.OnClickListener getNegativeListener() {
            return negativeListener;
        }

        public void setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
        }

        public void setNegativeListener(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
        }

        public CharSequence getMessage() {
            return message;
        }

        public void setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
        }

        public CharSequence getPositiveText() {
            return positiveText;
        }

        public CharSequence getNegativeText() {
            return negativeText;
        }

        public Context getContext() {
            return context;
        }
    }

    public static class Builder {
        private DialogParams params;
        private Context context;

        /**
         * The positive label defaults to the i_know string and the negative label starts null, so
         * a dialog built without setNegativeText shows one button.
         */
        public Builder(Context context) {
            this.context = context;
            params = new DialogParams(context);
            params.setPositiveText(context.getText(R.string.i_know));

        }

        public Builder setMessage(@StringRes int messageRes) {
            params.setMessage(context.getString(messageRes));
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener positiveListener) {
            params.setPositiveListener(positiveListener);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.setMessage(message);
            return this;
        }

        /**
         * Passes the Builder's own params object, so dialogs from repeated create() calls share
         * one holder.
         */
        public CommonDialog create() {
            return new CommonDialog(context, params);
        }

        public Builder setPositiveText(@StringRes int positiveTextRes) {
            params.setPositiveText(context.getString(positiveTextRes));
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener negativeListener) {
            params.setNegativeListener(negativeListener);
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            params.setPositiveText(positiveText);
            return this;
        }

        /**
         * Builds and shows in one step; the dialog is not returned, so the caller keeps no handle
         * to dismiss it.
         */
        public void show() {
            create().show();
        }

        public Builder setNegativeText(@StringRes int negativeTextRes) {
            params.setNegativeText(context.getString(negativeTextRes));
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            params.setNegativeText(negativeText);
            return this;
        }

        /**
         * The layout needs the same three view ids as the default one.
         */
        public CommonDialog createWithLayout(int layoutRes) {
            return new CommonDialog(context, layoutRes, params);
        }
    }
}
