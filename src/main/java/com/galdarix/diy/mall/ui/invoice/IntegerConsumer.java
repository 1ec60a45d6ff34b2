package com.galdarix.diy.mall.ui.invoice;

import rx.functions.Action1;

/**
 * Forwards each emitted Integer to onUpdateInvoiceReceived of the activity it holds.
 */
final class IntegerConsumer implements Action1 {
  private final InvoiceActivity activity;

  private IntegerConsumer(InvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(InvoiceActivity activity) {
    return new IntegerConsumer(activity);
  }

  @Override
  public void call(Object value) {
    // A null emission passes through to the callee unchanged, since casting null does not throw.
    activity.onUpdateInvoiceReceived((Integer) value);
  }
}
