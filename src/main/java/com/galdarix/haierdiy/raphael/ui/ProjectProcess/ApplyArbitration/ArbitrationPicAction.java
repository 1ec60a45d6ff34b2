/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 that casts each item to
 * NormalPicHolder.PicRemoveEvent and passes its position to the captured activity's
 * onPicRemovedAt.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.haierdiy.raphael.view.holder.NormalPicHolder;

import rx.functions.Action1;

final class ArbitrationPicAction implements Action1<Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationPicAction(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void call(Object arg0) {
      // Any other item type fails the cast with ClassCastException.
      this.activity.onPicRemovedAt(((NormalPicHolder.PicRemoveEvent) arg0).getPosition());
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationPicAction(activity);
  }
}
