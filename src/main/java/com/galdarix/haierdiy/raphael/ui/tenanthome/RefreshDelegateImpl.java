package com.galdarix.haierdiy.raphael.ui.tenanthome;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Sends pull-to-refresh events to the fragment through a synthetic accessor method.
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
    // access$2700 is the accessor the compiler generates for a private fragment member; its number
    // changes if the fragment's private members change.
    fragment.onRefresh(frame
    );
  }
}
