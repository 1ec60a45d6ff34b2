/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 error callback that casts the item to
 * Throwable and shows its error message as a toast on the captured activity.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.haierdiy.raphael.utils.ErrorMessages;

import rx.functions.Action1;

final class ArbitrationErrorAction implements Action1<Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationErrorAction(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void call(Object arg0) {
      // A non-Throwable argument fails the cast with ClassCastException.
      this.activity.showToast(ErrorMessages.getErrorMessage(this.activity, (Throwable) arg0));
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationErrorAction(activity);
  }
}
