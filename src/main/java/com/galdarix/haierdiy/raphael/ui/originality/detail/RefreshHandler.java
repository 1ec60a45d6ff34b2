/*
 * On a pull, this resets the comment page counter to 1, asks the presenter to reload the detail by
 * the activity's id, and sets the adapter's footer state to 2. It reads the activity's presenter,
 * adapter and id fields directly, so all three must be set before a refresh can start.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh delegate that reloads the whole detail, with comments again from page 1.
 */
final class RefreshHandler implements DiyPtrFrameLayout.RefreshDelegate {
    private final DetailOriginalityActivity activity;

    private RefreshHandler(DetailOriginalityActivity activity) {
        this.activity = activity;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(DetailOriginalityActivity activity) {
        return new RefreshHandler(activity);
    }

    public void doRefresh(PtrFrameLayout arg0) {
        activity.commentPage = 1;
        activity.presenter.getCreationistById(activity.originalityId);
        activity.adapter.setFooterState(2);
    }
}
