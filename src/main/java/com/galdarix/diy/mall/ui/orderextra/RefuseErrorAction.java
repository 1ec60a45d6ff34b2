/*
 * Error callback for the refund or return request. It dismisses the loading dialog and toasts the
 * Throwable's message, so progressDialog and toaster must already exist.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

final class RefuseErrorAction implements Action1 {
  private final RefuseActivity activity;

  private RefuseErrorAction(RefuseActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RefuseActivity activity) {
    return new RefuseErrorAction(activity);
  }

  @Override
  public void call(Object err) {
    activity.progressDialog.dismiss();
    activity.toaster.showShort(((Throwable)err).getMessage());
  }
}
