/*
 * Success callback that hands the JsonPathReader response to AfterSaleActivity.onComplete, using
 * the activity fixed at create. Inputs that are not readers fail the cast.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class AfterSaleSuccessAction implements Action1 {
  private final AfterSaleActivity activity;

  private AfterSaleSuccessAction(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AfterSaleActivity activity) {
    return new AfterSaleSuccessAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.onComplete((JsonPathReader) event);
  }
}
