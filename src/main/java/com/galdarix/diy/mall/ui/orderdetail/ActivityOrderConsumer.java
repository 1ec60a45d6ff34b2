package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.event.ActionEvent;

import rx.functions.Action1;

/**
 * Rx subscriber action that forwards each ActionEvent to the activity.
 */
final class ActivityOrderConsumer implements Action1 {
  private final OrderDetailActivity activity;

  private ActivityOrderConsumer(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object obj) {
    // The cast fails with ClassCastException if the stream emits anything other than an
    // ActionEvent.
    OrderDetailActivity.access$3300(activity, (ActionEvent) obj);
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new ActivityOrderConsumer(activity);
  }
}
