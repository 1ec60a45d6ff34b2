package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Maps each item to whether the BusEvent is aimed at the activity's class; a non-BusEvent input
 * throws ClassCastException.
 */
final class ResultMapFunc implements Func1 {
  private final ProjectProcessActivity activity;

  private ResultMapFunc(ProjectProcessActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(ProjectProcessActivity activi) {
    return new ResultMapFunc(activi);
  }

  @Override
  public Object call(Object event) {
    return ((BusEvent) event).isTarget(activity.getClass());
  }
}
