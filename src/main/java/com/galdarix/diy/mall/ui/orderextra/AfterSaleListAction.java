package com.galdarix.diy.mall.ui.orderextra;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes the loaded area list to onAreaListLoaded as a raw List.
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
    activity.onAreaListLoaded((List) areaList);
  }
}
