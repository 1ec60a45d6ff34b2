/*
 * Dialog that asks for a link address and a display name, and hands both strings to a listener
 * when confirm is pressed. Views are bound in onCreate. Each show after the first clears both
 * fields. Cancel dismisses the dialog; confirm does not dismiss it itself.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.R;

public class EditorHyperlinkDialog extends android.support.v7.app.AppCompatDialog {

    private OnDataConfirmListener listener;

    @BindView(R.id.et_link)
    EditText etLink;

    @BindView(R.id.et_link_name)
    EditText etLinkName;

    public EditorHyperlinkDialog(Context context, OnDataConfirmListener listener) {
        super(context, R.style.common_dialog_theme);
        this.listener = listener;
    }

    @OnClick(R.id.btn_cancel)
    void cancelClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    void confirmClicked() {
        // With no listener, confirm does nothing. Note the argument order: the name comes first,
        // then the link.
        if (listener != null) {
            listener.onConfirm(etLinkName.getText().toString(), etLink.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_hyperlink);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // The views are bound only in onCreate, which runs during the first show. On that first
        // call the fields are still null, so the clearing is skipped; on later calls both inputs
        // are emptied.
        if (etLink != null) {
            etLink.setText(null);
            etLinkName.setText(null);
        }
        super.show();
    }


    public interface OnDataConfirmListener {
        void onConfirm(String linkName, String link);
    }
}
