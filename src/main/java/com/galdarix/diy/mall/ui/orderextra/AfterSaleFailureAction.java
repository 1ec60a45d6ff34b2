package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

/**
 * Failure callback of the service request: dismisses the loading dialog and shows the Throwable's
 * message.
 */
final class AfterSaleFailureAction implements Action1 {
  private final AfterSaleActivity activity;

  private AfterSaleFailureAction(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AfterSaleActivity activity) {
    return new AfterSaleFailureAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.loadingDialog.dismiss();
    activity.messageDisplayer.showShort(((Throwable) event).getMessage());
  }
}
