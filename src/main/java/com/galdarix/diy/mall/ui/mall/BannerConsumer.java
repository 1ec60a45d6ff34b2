/*
 * Rx success callback for requestBannerByKey that casts the emitted value to a List and shows it
 * on the view as the shopping home banner.
 */
package com.galdarix.diy.mall.ui.mall;

import java.util.List;

import rx.functions.Action1;

final class BannerConsumer implements Action1 {

  private final MallPresenter presenter;

  private BannerConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new BannerConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.showShoppingHomeBanner((List) o);
  }
}
