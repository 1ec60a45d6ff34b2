/*
 * Member injector for GoodsListPresenter whose only step is calling attachToView on the instance;
 * it holds no state.
 */
package com.galdarix.diy.mall.ui.goodslist;

import dagger.MembersInjector;

public final class GoodsListPresenterMembersInjector
    implements MembersInjector<GoodsListPresenter> {
  public static MembersInjector<GoodsListPresenter> create() {
    return new GoodsListPresenterMembersInjector();
  }

  @Override
  public void injectMembers(GoodsListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.attachToView();
    }
  }

  /**
   * Unlike injectMembers, this calls attachToView without the explicit null check.
   */
  public static void injectPresenter(GoodsListPresenter instance) {
    instance.attachToView();
  }
}
