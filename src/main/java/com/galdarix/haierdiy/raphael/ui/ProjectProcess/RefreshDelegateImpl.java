package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Stateless singleton; a refresh does nothing, as the page needs no action on pull-to-refresh.
 */
final class RefreshDelegateImpl implements DiyPtrFrameLayout.RefreshDelegate {
  private static final RefreshDelegateImpl INSTANCE = new RefreshDelegateImpl();

  private RefreshDelegateImpl() {}

  /**
   * Always returns the same shared instance.
   */
  public static DiyPtrFrameLayout.RefreshDelegate getInstance() {
    return INSTANCE;
  }

  @Override
  public void doRefresh(PtrFrameLayout ptrLayout) {
  }
}
