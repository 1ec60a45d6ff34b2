/*
 * Pull-to-refresh hook that ignores the PtrFrameLayout it is given. It only asks the captured
 * fragment to load page 1 through loadPage.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Reloads page 1 of MineWorksFragment's works list on pull-to-refresh.
 */
final class WorksRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final MineWorksFragment fragment;

  private WorksRefreshDelegate(MineWorksFragment fragment) {
    this.fragment = fragment;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(MineWorksFragment fragment) {
    return new WorksRefreshDelegate(fragment);
  }

  @Override
  public void doRefresh(PtrFrameLayout frame) {
    fragment.loadPage(1);
  }
}
