package com.galdarix.diy.mall.ui.invoice;

import rx.functions.Action1;

/**
 * Error callback of the prefill fetch that passes a Throwable to onInvoiceReceivedError of the
 * activity it holds.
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
    activity.onInvoiceReceivedError((Throwable) error);
  }
}
