/*
 * RxJava OnSubscribe that captures a presenter and a JsonPathReader. Each new subscription calls
 * GoodsDetailPresenter.access$2800 with that reader and the Subscriber, so the presenter decides
 * what is emitted and when it completes.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.Observable;
import rx.Subscriber;

final class PresenterSubscribeAction implements Observable.OnSubscribe {
  private final GoodsDetailPresenter presenter;
  private final com.galdarix.diy.util.JsonPathReader dataSource;

  private PresenterSubscribeAction(GoodsDetailPresenter presenter,
      com.galdarix.diy.util.JsonPathReader dataSource) {
    this.presenter = presenter;
    this.dataSource = dataSource;
  }

  public static Observable.OnSubscribe create(GoodsDetailPresenter presenter,
      com.galdarix.diy.util.JsonPathReader dataSource) {
    return new PresenterSubscribeAction(presenter, dataSource);
  }

  @Override
  public void call(Object p1) {
    // The same captured reader is passed for every subscriber, so each subscription works from the
    // same data.
    GoodsDetailPresenter.access$2800(presenter, dataSource, (Subscriber) p1);
  }
}
