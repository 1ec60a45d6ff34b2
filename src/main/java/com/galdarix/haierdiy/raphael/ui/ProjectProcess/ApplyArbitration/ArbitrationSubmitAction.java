/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 that casts each item to PicAddEvent and
 * passes it, with the captured activity, to the static onPicAdd.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.diy.event.PicAddEvent;

import rx.functions.Action1;

final class ArbitrationSubmitAction implements Action1<Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationSubmitAction(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void call(Object arg0) {
      // Any other item type fails the cast with ClassCastException.
      ApplyArbitrationActivity.onPicAdd(this.activity, (PicAddEvent) arg0);
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationSubmitAction(activity);
  }
}
