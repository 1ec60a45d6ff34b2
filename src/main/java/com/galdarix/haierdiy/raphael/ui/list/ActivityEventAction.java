package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Forwards each bus event to the activity's handleEvent.
 */
final class ActivityEventAction implements Action1<BusEvent> {
  private final RaphaelListActivity activity;

  private ActivityEventAction(RaphaelListActivity activity) {
    this.activity = activity;
  }

  public static Action1<BusEvent> create(RaphaelListActivity activity) {
    return new ActivityEventAction(activity);
  }

  @Override
  public void call(BusEvent p1) {
    activity.handleEvent(p1);
  }
}
