/*
 * Rx subscriber action that hands each incoming BusEvent to OrderDetailActivity.access$3200,
 * together with the activity captured at creation.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class ActivityItemConsumer implements Action1 {
  private final OrderDetailActivity activity;

  private ActivityItemConsumer(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object obj) {
    // The cast throws ClassCastException if the stream emits anything other than a BusEvent.
    OrderDetailActivity.access$3200(activity, (BusEvent) obj);
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new ActivityItemConsumer(activity);
  }
}
