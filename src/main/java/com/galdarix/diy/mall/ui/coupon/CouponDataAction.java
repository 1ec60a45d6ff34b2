package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Forwards each bus event to the activity's onBusEvent, casting it to BusEvent; any other event
 * type throws ClassCastException.
 */
final class CouponDataAction implements Action1 {
  private final CouponActivity activity;

  private CouponDataAction(CouponActivity activity) {

    this.activity = activity;
  }

  public static Action1 create(CouponActivity activity) {
    return new CouponDataAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.onBusEvent((BusEvent) event);
  }
}
