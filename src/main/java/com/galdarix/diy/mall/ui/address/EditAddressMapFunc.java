package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Raw Func1 filter that tells whether a bus event targets the activity, as subscribeEvents does.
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
    return ((BusEvent) busEvent).isTarget(activity.getClass());
  }
}
