/*
 * Connects DiyPtrFrameLayout's pull-to-refresh callback to MyProjectFragment: each doRefresh
 * passes the captured fragment and the refreshing layout to the static MyProjectFragment.refresh.
 * The constructor is private, so instances come only from create.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class MyProjectRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
    private final MyProjectFragment fragment;

    private MyProjectRefreshDelegate(MyProjectFragment fragment) {
        this.fragment = fragment;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(MyProjectFragment fragment) {
        return new MyProjectRefreshDelegate(fragment);
    }

    @Override
    public void doRefresh(PtrFrameLayout ptrFrameLayout) {
        MyProjectFragment.refresh(fragment, ptrFrameLayout);
    }
}
