/*
 * Bottom sheet that offers two post types. Clicks on the two option views are forwarded to a
 * listener as 0 or 1, together with this fragment.
 */
package com.calbedor.trscosmosdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.calbedor.trscosmosdk.R;

/**
 * 发帖时选择帖子类型的底部弹层
 */
public class PublishTypeDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private PublishTypeDialog.OnTypeSelectedListener listener;

    public void setListener(PublishTypeDialog.OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are ignored. The sheet does not dismiss itself; that is left
        // to the listener, which receives this fragment.
        if (listener != null) {
            int id = view.getId();
            if (id == R.id.generic) {
                // 0 stands for the generic view and 1 for the vote view; any other id sends
                // nothing.
                listener.onTypeSelected(this, 0);

            } else if (id == R.id.vote) {
                listener.onTypeSelected(this, 1);

            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        // Both option views must exist in this layout, since their click listeners are set right
        // after inflation.
        dialog.setContentView(R.layout.dialog_topic_type);
        dialog.findViewById(R.id.generic).setOnClickListener(this);
        dialog.findViewById(R.id.vote).setOnClickListener(this);
        return dialog;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(DialogFragment dialog, int which);

    }
}
