package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

/**
 * Failure callback that passes the Throwable to onError.
 */
final class AfterSaleFailureAction implements Action1 {
  private final AfterSaleActivity activity;

  private AfterSaleFailureAction(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AfterSaleActivity activity) {
    return new AfterSaleFailureAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.onError((Throwable) event);
  }
}
