/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 that casts each item to PicAddEvent and
 * removes the picture at its position from the captured activity's picAdapter.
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
      this.activity.picAdapter.removePic(((PicAddEvent) arg0).getPosition());
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationSubmitAction(activity);
  }
}
