/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 error callback that casts the item to
 * Throwable and passes it, with the captured activity, to the static handleError.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import rx.functions.Action1;

final class ArbitrationErrorAction implements Action1<Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationErrorAction(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void call(Object arg0) {
      // A non-Throwable argument fails the cast with ClassCastException.
      ApplyArbitrationActivity.handleError(this.activity, (Throwable) arg0);
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationErrorAction(activity);
  }
}
