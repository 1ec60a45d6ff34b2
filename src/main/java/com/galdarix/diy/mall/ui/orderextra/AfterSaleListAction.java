package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.ui.orderdetail.OrderDetailPresenter;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows the detail items of the first shop product in the loaded raw List.
 */
final class AfterSaleListAction implements Action1 {
  private final AfterSaleActivity activity;

  private AfterSaleListAction(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AfterSaleActivity activity) {
    return new AfterSaleListAction(activity);
  }

  @Override
  public void call(Object areaList) {
    activity.adapter.setItems(
        ((OrderDetailPresenter.ShopProduct) ((List) areaList).get(0)).orderDetailItems);
  }
}
