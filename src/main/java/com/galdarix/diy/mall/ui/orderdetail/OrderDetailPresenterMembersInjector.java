/*
 * Dagger members injector whose only job is to call registerPresenter on a presenter that is
 * already constructed; there are no fields to set.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import dagger.MembersInjector;

public final class OrderDetailPresenterMembersInjector implements MembersInjector<OrderDetailPresenter> {
  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<OrderDetailPresenter> create() {
    return new OrderDetailPresenterMembersInjector();
  }

  public void injectPresenter(OrderDetailPresenter instance) {
    // Rejects null with a message, whereas the unchecked static variant below fails with a
    // NullPointerException inside its registerPresenter call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registerPresenter();
  }

  public static void injectPresenterUnchecked(
      OrderDetailPresenter instance) {
    instance.registerPresenter();
  }
}
