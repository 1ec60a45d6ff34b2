package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Func1 that tells whether a bus event is aimed at the activity's class.
 */
final class ActivityResultFunc implements Func1<BusEvent, Object> {
  private final RaphaelListActivity activity;

  private ActivityResultFunc(RaphaelListActivity activity) {
    this.activity = activity;
  }

  public static Func1<BusEvent, Object> create(RaphaelListActivity activity) {
    return new ActivityResultFunc(activity);
  }

  @Override
  public Object call(BusEvent p1) {
    return p1.isTarget(activity.getClass());
  }
}
