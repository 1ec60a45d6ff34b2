package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.api.ErrorHelper;

import rx.functions.Action1;

/**
 * Error callback for the order detail load, showing the error's text as a long toast.
 */
final class AfterSaleErrorAction implements Action1 {
  private final AfterSaleActivity activity;

  private AfterSaleErrorAction(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AfterSaleActivity activity) {
    return new AfterSaleErrorAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.messageDisplayer.showLong(ErrorHelper.getErrorMessage(activity, (Throwable) event));
  }
}
