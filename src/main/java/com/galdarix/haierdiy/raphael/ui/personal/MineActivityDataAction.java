/*
 * Rx subscriber step that casts each item to BusEvent and passes it, together with the captured
 * activity, to the static MineActivity.showEventTitle.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class MineActivityDataAction implements Action1 {
  private final MineActivity activity;

  private MineActivityDataAction(MineActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineActivity activity) {
    return new MineActivityDataAction(activity);
  }

  @Override
  public void call(Object o) {
    MineActivity.showEventTitle(activity, (BusEvent) o);
  }
}
