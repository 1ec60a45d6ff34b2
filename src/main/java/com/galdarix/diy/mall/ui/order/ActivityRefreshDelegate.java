/*
 * Bridges pull-to-refresh to the order screen: when the refresh layout fires a refresh, doRefresh
 * asks the held activity to reload its orders.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class ActivityRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final MyOrderActivity activity;

  private ActivityRefreshDelegate(MyOrderActivity activity) {
    this.activity = activity;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(MyOrderActivity activity) {
    return new ActivityRefreshDelegate(activity);
  }

  @Override public void doRefresh(PtrFrameLayout frame) {
    // The frame argument is not used here.
    activity.reloadOrders();
  }
}
