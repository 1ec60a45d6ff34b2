/*
 * Pull-to-refresh callback registered with a DiyPtrFrameLayout. doRefresh ignores its frame
 * argument and drives the reload through the fragment's package-visible pageNo field and its
 * requestTopics method.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Reloads CollectionTopicFragment from page 1 on pull-to-refresh and holds a strong
 * reference to that fragment.
 */
final class CollectionTopicRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final CollectionTopicFragment fragment;

  private CollectionTopicRefreshDelegate(CollectionTopicFragment fragment) {
    this.fragment = fragment;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(CollectionTopicFragment fragment) {
    return new CollectionTopicRefreshDelegate(fragment);
  }

  @Override
  public void doRefresh(PtrFrameLayout frame) {
    // pageNo is reset before requestTopics so that the request goes out for the first page, not
    // for whatever page paging last reached.
    fragment.pageNo = 1;
    fragment.requestTopics();
  }
}
