/*
 * Confirm listener for EditorHyperlinkDialog: on confirm, the entered name and link address go
 * unchanged to the activity's onHyperlinkConfirmed, which decides what is done with them.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.haierdiy.raphael.view.EditorHyperlinkDialog;

final class HyperlinkConfirmListener implements EditorHyperlinkDialog.OnDataConfirmListener {
    private final PublishOriginalityActivity activity;

    private HyperlinkConfirmListener(PublishOriginalityActivity activity) {
        this.activity = activity;
    }

    public static EditorHyperlinkDialog.OnDataConfirmListener create(PublishOriginalityActivity activity) {
        return new HyperlinkConfirmListener(activity);
    }

    @Override
    public void onConfirm(String name, String linkAddress) {
        activity.onHyperlinkConfirmed(name, linkAddress);
    }
}
