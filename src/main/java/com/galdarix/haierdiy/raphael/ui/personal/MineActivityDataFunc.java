/*
 * Rx function that casts each item to BusEvent and returns the result of
 * MineActivity.isEventForActivity for the captured activity. An item that is not a BusEvent throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class MineActivityDataFunc implements Func1 {
  private final MineActivity activity;

  private MineActivityDataFunc(MineActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(MineActivity activity) {
    return new MineActivityDataFunc(activity);
  }

  @Override
  public Object call(Object o) {
    return MineActivity.isEventForActivity(activity, (BusEvent) o);
  }
}
