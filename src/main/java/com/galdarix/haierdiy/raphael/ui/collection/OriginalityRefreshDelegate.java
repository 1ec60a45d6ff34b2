/*
 * Pull-to-refresh hook for the originality list. When the DiyPtrFrameLayout asks for a refresh,
 * doRefresh forwards the PtrFrameLayout that triggered it, together with the stored fragment, to
 * the fragment's static onRefresh.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class OriginalityRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
    private final OriginalityCollectionListFragment fragment;

    private OriginalityRefreshDelegate(OriginalityCollectionListFragment originalityCollectionListFragment) {
        this.fragment = originalityCollectionListFragment;
    }

    public static DiyPtrFrameLayout.RefreshDelegate create(OriginalityCollectionListFragment originalityCollectionListFragment) {
        return new OriginalityRefreshDelegate(originalityCollectionListFragment);
    }

    public void doRefresh(PtrFrameLayout ptrFrameLayout) {
        OriginalityCollectionListFragment.onRefresh(this.fragment, ptrFrameLayout);
    }
}
