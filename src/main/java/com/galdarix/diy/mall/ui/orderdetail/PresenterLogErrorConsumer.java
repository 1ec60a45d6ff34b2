/*
 * Stateless Rx error action that logs each Throwable through OrderDetailPresenter.logError; one
 * shared instance serves all callers.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import rx.functions.Action1;

final class PresenterLogErrorConsumer implements Action1 {
  private static final PresenterLogErrorConsumer INSTANCE = new PresenterLogErrorConsumer();

  private PresenterLogErrorConsumer() {}

  @Override
  public void call(Object obj) {
    OrderDetailPresenter.logError((Throwable) obj);
  }

  /**
   * Returns the same instance every time.
   */
  public static Action1 getInstance() {
    return INSTANCE;
  }
}
