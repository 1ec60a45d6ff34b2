/*
 * Pull-to-refresh glue: the factory binds one activity, and every refresh gesture calls that
 * activity's loadOrderInfo without reading the frame.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh callback that reloads the order through the activity's loadOrderInfo.
 */
final class ActivityRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final OrderDetailActivity activity;

  private ActivityRefreshDelegate(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doRefresh(PtrFrameLayout frame) {
    activity.loadOrderInfo();
  }

  /**
   * Each call returns a new delegate bound to the given activity.
   */
  public static DiyPtrFrameLayout.RefreshDelegate activity(OrderDetailActivity activity) {
    return new ActivityRefreshDelegate(activity);
  }
}
