package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Raw Func1 filter that tells whether a bus event targets the selecting activity, as
 * subscribeEvents does.
 */
final class SelectAddressMapFunc implements Func1 {
  private final SelectAddressActivity activity;

  private SelectAddressMapFunc(SelectAddressActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(SelectAddressActivity activity) {
    return new SelectAddressMapFunc(activity);
  }

  @Override
  public Object call(Object busEvent) {
    return ((BusEvent) busEvent).isTarget(activity.getClass());
  }
}
