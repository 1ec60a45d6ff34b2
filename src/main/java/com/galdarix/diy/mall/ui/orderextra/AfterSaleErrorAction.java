package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

/**
 * Error callback for the area list load, passing the Throwable to onAreaListError.
 */
final class AfterSaleErrorAction implements Action1 {
  private final AfterSaleActivity activity;

  private AfterSaleErrorAction(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AfterSaleActivity activity) {
    return new AfterSaleErrorAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.onAreaListError((Throwable) event);
  }
}
