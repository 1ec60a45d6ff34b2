/*
 * Runs the presenter's one member-injection step, attachPresenter, so the view learns its
 * presenter. A null instance throws NullPointerException, while the static variant omits that
 * check.
 */
package com.galdarix.diy.mall.ui.order;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<MyOrderPresenter> {
  @Override
  public void injectMembers(MyOrderPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(MyOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachPresenter();
  }

  public static MembersInjector<MyOrderPresenter> create() {
    return new PresenterMembersInjector();
  }

  public static void injectPresenterStatic(MyOrderPresenter instance) {
    instance.attachPresenter();
  }
}
