/*
 * Connects pull-to-refresh to the mall fragment: each refresh gesture, and each autoRefresh call
 * on the layout, runs refreshData, which resets paging and restarts the banner request chain.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class MallRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
    private final MallFragment fragment;

    private MallRefreshDelegate(MallFragment fragment) {
        this.fragment = fragment;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(MallFragment fragment) {
        return new MallRefreshDelegate(fragment);
    }

    @Override
    public void doRefresh(PtrFrameLayout frame) {
        fragment.refreshData();
    }
}
