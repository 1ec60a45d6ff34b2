/*
 * Rx subscriber action that hands each InvoiceModel to the static
 * OrderDetailPresenter.showDefaultInvoice together with the presenter bound at creation.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.model.InvoiceModel;

import rx.functions.Action1;

final class PresenterInvoiceConsumer implements Action1 {
  private final OrderDetailPresenter presenter;

  private PresenterInvoiceConsumer(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object obj) {
    // Emissions of any other type fail the cast with ClassCastException.
    OrderDetailPresenter.showDefaultInvoice(presenter, (InvoiceModel) obj);
  }

  public static Action1 create(OrderDetailPresenter presenter) {
    return new PresenterInvoiceConsumer(presenter);
  }
}
