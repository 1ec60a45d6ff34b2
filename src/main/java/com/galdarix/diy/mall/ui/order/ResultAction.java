/*
 * Adapts an RxJava callback for one list row: the untyped value is cast to JsonPathReader and
 * passed, with the stored presenter and position, to MyOrderPresenter.onDeliveryDelayed.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class ResultAction implements Action1 {
  final private MyOrderPresenter presenter;
  final private int position;

  private ResultAction(MyOrderPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static Action1 create(MyOrderPresenter presenter, int position) {
    return new ResultAction(presenter, position);
  }

  @Override public void call(Object errorCode) {
    MyOrderPresenter.onDeliveryDelayed(presenter, position, (JsonPathReader) errorCode);
  }
}
