/*
 * Connects DiyPtrFrameLayout's pull-to-refresh callback to ProjectPoolFragment: each doRefresh
 * passes the captured fragment and the refreshing layout to the static
 * ProjectPoolFragment.refresh. The constructor is private, so instances come only from create.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class ProjectPoolRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
    private final ProjectPoolFragment fragment;

    private ProjectPoolRefreshDelegate(ProjectPoolFragment fragment) {
        this.fragment = fragment;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(ProjectPoolFragment fragment) {
        return new ProjectPoolRefreshDelegate(fragment);
    }

    @Override
    public void doRefresh(PtrFrameLayout ptrFrameLayout) {
        ProjectPoolFragment.refresh(fragment, ptrFrameLayout);
    }
}
