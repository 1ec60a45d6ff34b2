package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Passes each item to the activity's BusEvent handler; any other type throws ClassCastException.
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
    ProjectProcessActivity.access$2800(activity, (BusEvent) evt);
  }
}
