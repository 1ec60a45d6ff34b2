/*
 * Pull-to-refresh callback for MyResponseFragment. doRefresh forwards the frame to the fragment's
 * onRefresh, which resets paging to page 1 and reloads it. The delegate keeps the fragment for its
 * whole lifetime.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class MyResponseRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
    private final MyResponseFragment fragment;

    private MyResponseRefreshDelegate(MyResponseFragment fragment) {
        this.fragment = fragment;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(MyResponseFragment fragment) {
        return new MyResponseRefreshDelegate(fragment);
    }

    @Override
    public void doRefresh(PtrFrameLayout frame) {
        fragment.onRefresh(frame);
    }
}
