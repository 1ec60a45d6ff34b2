/*
 * Pull-to-refresh delegate for a DiyPtrFrameLayout, bound to one GoodsDetailCommentFragment. Each
 * doRefresh call passes the triggering PtrFrameLayout to GoodsDetailCommentFragment.access$2800.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class CommentRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final GoodsDetailCommentFragment fragment;

  private CommentRefreshDelegate(GoodsDetailCommentFragment fragment) {
    this.fragment = fragment;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(GoodsDetailCommentFragment fragment) {
    return new CommentRefreshDelegate(fragment);
  }

  @Override
  public void doRefresh(PtrFrameLayout p1) {
    GoodsDetailCommentFragment.access$2800(fragment, p1);
  }
}
