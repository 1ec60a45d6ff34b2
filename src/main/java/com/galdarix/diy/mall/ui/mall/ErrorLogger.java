/*
 * Stateless shared error callback for the weekly cleanup chain in MallPresenter.start; it forwards
 * each Throwable to MallPresenter.logError.
 */
package com.galdarix.diy.mall.ui.mall;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {

  private static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    MallPresenter.logError((Throwable) o);
  }
}
