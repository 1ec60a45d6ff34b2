package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Raw Func1 adapter that maps a bus event through the selecting activity's toResult.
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
    return activity.toResult((BusEvent) busEvent);
  }
}
