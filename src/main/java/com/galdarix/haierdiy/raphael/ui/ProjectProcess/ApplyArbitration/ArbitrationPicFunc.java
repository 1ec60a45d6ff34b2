/*
 * Wraps ApplyArbitrationActivity as an RxJava Func1 that casts each item to
 * NormalPicHolder.PicRemoveEvent and returns whether it matches the activity's class.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.haierdiy.raphael.view.holder.NormalPicHolder;

import rx.functions.Func1;

final class ArbitrationPicFunc implements Func1<Object, Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationPicFunc(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public Object call(Object arg0) {
      // The returned object flows downstream; a wrong input type throws ClassCastException.
      return ((NormalPicHolder.PicRemoveEvent) arg0).matches(this.activity.getClass());
  }

  public static Func1<Object, Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationPicFunc(activity);
  }
}
