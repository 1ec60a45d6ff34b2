/*
 * Connects pull-to-refresh to the presenter: each refresh gesture re-requests the detail of the
 * activity's current projectId, and the activity's result or error path then ends the refresh.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class ProjectDetailRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate  {

    private final ProjectDetailActivity activity;

    private ProjectDetailRefreshDelegate(ProjectDetailActivity activity){
        this.activity = activity;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(ProjectDetailActivity activity){
        return new ProjectDetailRefreshDelegate(activity);
    }

    @Override
    public void doRefresh(PtrFrameLayout ptrFrameLayout) {
        activity.presenter.getProjectDetailInfo(activity.projectId);
    }
}
