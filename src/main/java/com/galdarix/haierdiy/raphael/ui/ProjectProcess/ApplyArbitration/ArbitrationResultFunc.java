/*
 * Wraps ApplyArbitrationActivity as an RxJava Func1 that casts each item to PicAddEvent and
 * returns whether it matches the activity's class.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.diy.event.PicAddEvent;

import rx.functions.Func1;

final class ArbitrationResultFunc implements Func1<Object, Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationResultFunc(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public Object call(Object arg0) {
      // The returned object becomes the downstream item; a wrong input type throws
      // ClassCastException.
      return ((PicAddEvent) arg0).matches(this.activity.getClass());
  }

  public static Func1<Object, Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationResultFunc(activity);
  }
}
