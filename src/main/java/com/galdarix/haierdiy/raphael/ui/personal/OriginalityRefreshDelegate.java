package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Reloads page 1 of the originality list with the fragment's current review filter on
 * pull-to-refresh.
 */
final class OriginalityRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final MineOriginalityFragment fragment;

  private OriginalityRefreshDelegate(MineOriginalityFragment fragment) {
    this.fragment = fragment;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(MineOriginalityFragment fragment) {
    return new OriginalityRefreshDelegate(fragment);
  }

  @Override
  public void doRefresh(PtrFrameLayout frame) {
    fragment.loadPage(1, fragment.reviewFilter);
  }
}
