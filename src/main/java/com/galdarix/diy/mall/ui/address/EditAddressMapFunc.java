package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Raw Func1 adapter that maps a bus event through the activity's toResult.
 */
final class EditAddressMapFunc implements Func1 {
  private final EditAddressActivity activity;

  private EditAddressMapFunc(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(EditAddressActivity activity) {
    return new EditAddressMapFunc(activity);
  }

  @Override
  public Object call(Object busEvent) {
    // The input must be a BusEvent or the cast throws ClassCastException.
    return activity.toResult((BusEvent) busEvent);
  }
}
