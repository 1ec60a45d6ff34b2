/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 that casts each item to
 * NormalPicHolder.PicRemoveEvent and passes it, with the captured activity, to the static
 * onPicRemove.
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
      ApplyArbitrationActivity.onPicRemove(this.activity, (NormalPicHolder.PicRemoveEvent) arg0);
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationPicAction(activity);
  }
}
