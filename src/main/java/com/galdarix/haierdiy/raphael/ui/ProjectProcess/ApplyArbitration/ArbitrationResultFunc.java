/*
 * Wraps ApplyArbitrationActivity as an RxJava Func1 that casts each item to PicAddEvent and
 * returns what the static mapPicAdd produces.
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
      return ApplyArbitrationActivity.mapPicAdd(this.activity, (PicAddEvent) arg0);
  }

  public static Func1<Object, Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationResultFunc(activity);
  }
}
