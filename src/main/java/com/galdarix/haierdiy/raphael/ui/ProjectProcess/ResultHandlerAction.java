package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Shows the activity's arbitration state for a BusEvent carrying the agree-stop code; any other
 * type throws ClassCastException.
 */
final class ResultHandlerAction implements Action1 {
  private final ProjectProcessActivity activity;

  private ResultHandlerAction(ProjectProcessActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProjectProcessActivity activ) {
    return new ResultHandlerAction(activ);
  }

  @Override
  public void call(Object evt) {
    BusEvent event = (BusEvent) evt;
    if (event.getData() instanceof Integer
            && ((Integer) event.getData()).intValue() == ProjectProcessActivity.AGREE_STOP_REQUEST_CODE) {
      activity.showArbitrationState();
    }
  }
}
