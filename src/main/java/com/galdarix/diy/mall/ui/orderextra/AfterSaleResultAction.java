/*
 * Forwards each emitted BusEvent to AfterSaleActivity.onBusEvent, using the activity fixed at
 * create. An input that is not a BusEvent fails the cast when call runs.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class AfterSaleResultAction implements Action1 {
  private final AfterSaleActivity activity;

  private AfterSaleResultAction(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AfterSaleActivity activity) {
    return new AfterSaleResultAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.onBusEvent((BusEvent) event);
  }
}
