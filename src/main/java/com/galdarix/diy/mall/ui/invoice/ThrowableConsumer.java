package com.galdarix.diy.mall.ui.invoice;

import rx.functions.Action1;

/**
 * Error callback of the submit request that passes a Throwable to onUpdateInvoiceError of the
 * activity it holds.
 */
final class ThrowableConsumer implements Action1 {
  private final InvoiceActivity activity;

  private ThrowableConsumer(InvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(InvoiceActivity activity) {
    return new ThrowableConsumer(activity);
  }

  @Override
  public void call(Object error) {
    // The value must be a Throwable, or the cast throws.
    activity.onUpdateInvoiceError((Throwable) error);
  }
}
