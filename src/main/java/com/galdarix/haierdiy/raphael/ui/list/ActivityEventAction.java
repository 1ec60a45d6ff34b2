package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Passes an Integer carried by each bus event, the adapter position, to the activity's
 * followDesignerAt; other payloads are ignored.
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
    if (p1.getData() instanceof Integer) {
      activity.followDesignerAt((Integer) p1.getData());
    }
  }
}
