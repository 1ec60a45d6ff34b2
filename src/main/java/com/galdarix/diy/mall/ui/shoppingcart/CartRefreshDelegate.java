package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Bridges the pull-to-refresh layout to the activity: closes an open swipe row and asks the
 * presenter for the cart again, whose answer later ends the refresh.
 */
final class CartRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
  private final ShoppingCartActivity activity;

  private CartRefreshDelegate(ShoppingCartActivity activity) {
    this.activity = activity;
  }

  public static DiyPtrFrameLayout.RefreshDelegate create(ShoppingCartActivity activity) {
    return new CartRefreshDelegate(activity);
  }

  @Override
  public void doRefresh(PtrFrameLayout frame) {
    if (activity.openedLayouts.size() != 0) {
      activity.adapter.clearOpenedLayouts();
    }
    activity.presenter.requestCartInfo();
  }
}
