package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh delegate that forwards each refresh to the activity's static handler.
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
        DetailOriginalityActivity.handleRefresh(activity, arg0);
    }
}
