package com.galdarix.diy.mall.ui.invoice;

import rx.functions.Action1;

/**
 * Error callback that passes a Throwable to InvoiceActivity.access$3100 for the activity it holds.
 */
final class ErrorConsumer implements Action1 {
  private final InvoiceActivity activity;

  private ErrorConsumer(InvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(InvoiceActivity activity) {
    return new ErrorConsumer(activity);
  }

  @Override
  public void call(Object error) {
    InvoiceActivity.access$3100(activity, (Throwable) error);
  }
}
