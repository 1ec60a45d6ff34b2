/*
 * Pull-to-refresh callback for DesignerActivity that resets the shared page counter and reloads
 * the profile.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class DesignerRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
    private final DesignerActivity activity;

    private DesignerRefreshDelegate(DesignerActivity activity) {
        this.activity = activity;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(DesignerActivity activity) {
        return new DesignerRefreshDelegate(activity);
    }

    @Override
    public void doRefresh(PtrFrameLayout frame) {
        // With page back at 1, the next appendWorks call takes its first-page branch.
        activity.page = 1;
        activity.loadDesignerInfo();
    }
}
