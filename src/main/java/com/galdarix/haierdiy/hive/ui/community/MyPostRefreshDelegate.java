package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Reloads page 1 of MyPostFragment with its current filter on each pull-to-refresh; the delegate
 * keeps the fragment for its whole lifetime.
 */
final class MyPostRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final MyPostFragment fragment;

  private MyPostRefreshDelegate(MyPostFragment fragment) {
    this.fragment = fragment;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(MyPostFragment fragment) {
    return new MyPostRefreshDelegate(fragment);
  }

  @Override
  public void doRefresh(PtrFrameLayout frame) {
    fragment.requestPosts(1, fragment.filterType);
  }
}
