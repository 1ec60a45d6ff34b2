package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Sends pull-to-refresh on the originality list to the fragment, passing the frame unchanged so
 * the fragment can finish the refresh on it.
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
    fragment.onRefreshOriginality(frame);
  }
}
