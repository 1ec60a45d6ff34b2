/*
 * Members injector whose only step is calling init on the presenter, so init runs after the
 * constructor. A null instance is rejected with a NullPointerException before init is reached.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import dagger.MembersInjector;

public final class GoodsDetailPresenterMembersInjector implements MembersInjector<GoodsDetailPresenter> {
  @Override
  public void injectMembers(GoodsDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance);
  }

  public static MembersInjector<GoodsDetailPresenter> create() {
    return new GoodsDetailPresenterMembersInjector();
  }

  public static void injectPresenter(GoodsDetailPresenter instance) {
    instance.init();
  }
}
