/*
 * Rx subscriber action that hands each JsonPathReader response to OrderDetailPresenter.gotoPay
 * along with the presenter, order id and ratio captured at creation.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterRatioConsumer implements Action1 {
  private final OrderDetailPresenter presenter;

  private final String orderId;

  /**
   * Fixed per consumer, so a different ratio needs a new consumer from create.
   */
  private final float ratio;

  private PresenterRatioConsumer(OrderDetailPresenter presenter, String orderId, float ratio) {
    this.presenter = presenter;
    this.orderId = orderId;
    this.ratio = ratio;
  }

  @Override
  public void call(Object obj) {
    OrderDetailPresenter.gotoPay(presenter, orderId, ratio, (JsonPathReader) obj);
  }

  public static Action1 create(OrderDetailPresenter presenter, String orderId, float ratio) {
    return new PresenterRatioConsumer(presenter, orderId, ratio);
  }
}
