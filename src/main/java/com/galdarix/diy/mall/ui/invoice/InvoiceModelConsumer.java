package com.galdarix.diy.mall.ui.invoice;

import com.galdarix.diy.mall.data.model.InvoiceModel;

import rx.functions.Action1;

/**
 * Forwards each emitted InvoiceModel to onInvoiceReceived of the activity it was created with.
 */
final class InvoiceModelConsumer implements Action1 {
  private final InvoiceActivity activity;

  /**
   * Holds a strong reference to the activity for as long as the subscription keeps this consumer
   * alive.
   */
  private InvoiceModelConsumer(InvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(InvoiceActivity activity) {
    return new InvoiceModelConsumer(activity);
  }

  @Override
  public void call(Object model) {
    activity.onInvoiceReceived((InvoiceModel) model);
  }
}
