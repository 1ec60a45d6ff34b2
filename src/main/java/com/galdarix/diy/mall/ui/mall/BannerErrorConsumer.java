/*
 * Error callback paired with BannerConsumer: any Throwable from the banner request goes to the
 * view's handleMessage, reached through the presenter.
 */
package com.galdarix.diy.mall.ui.mall;

import rx.functions.Action1;

final class BannerErrorConsumer implements Action1 {

  private final MallPresenter presenter;

  private BannerErrorConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new BannerErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage((Throwable) o);
  }
}
