package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Restarts the fragment's list from page 1 on pull-to-refresh. It keeps a strong reference to
 * the fragment for as long as it lives.
 */
final class MyGroupsRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
    
    private final MyGroupsFragment fragment;
    
    private MyGroupsRefreshDelegate(MyGroupsFragment fragment) {
        this.fragment = fragment;
    }
    
    public static DiyPtrFrameLayout.RefreshDelegate create(MyGroupsFragment fragment) {
        return new MyGroupsRefreshDelegate(fragment);
    }
    
    @Override
    public void doRefresh(PtrFrameLayout frame) {
        fragment.page = 1;
        fragment.requestData();
    }
}
