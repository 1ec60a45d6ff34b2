/*
 * Wraps ApplyArbitrationActivity as an RxJava Func1 that casts each item to ActivityLaunchEvent
 * and returns whether it matches the activity's class.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.diy.event.ActivityLaunchEvent;

import rx.functions.Func1;

final class ArbitrationHolderFunc implements Func1<Object, Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationHolderFunc(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public Object call(Object arg0) {
      // The returned object is what flows to the next operator in the chain.
      return ((ActivityLaunchEvent) arg0).matches(this.activity.getClass());
  }

  public static Func1<Object, Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationHolderFunc(activity);
  }
}
