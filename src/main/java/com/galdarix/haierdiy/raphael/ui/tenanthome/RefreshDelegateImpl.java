/*
 * Adapts DiyPtrFrameLayout's RefreshDelegate interface to the fragment. The instance holds the
 * fragment given to create.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Sends pull-to-refresh events to the fragment's onRefresh.
 */
final class RefreshDelegateImpl implements DiyPtrFrameLayout.RefreshDelegate {
  private final TenantHomeFragment fragment;

  private RefreshDelegateImpl(TenantHomeFragment fragment) {
    this.fragment = fragment;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(TenantHomeFragment fragment) {
    return new RefreshDelegateImpl(fragment);
  }

  @Override
  public void doRefresh(PtrFrameLayout frame) {
    // The frame that triggered the pull is passed on unchanged.
    fragment.onRefresh(frame
    );
  }
}
