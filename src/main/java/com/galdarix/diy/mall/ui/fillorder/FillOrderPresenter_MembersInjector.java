/*
 * Completes a FillOrderPresenter after construction by calling attachPresenter, which gives the
 * presenter to its view. A null instance is rejected with a NullPointerException, while the static
 * injectPresenter makes the same call without that check.
 */
package com.galdarix.diy.mall.ui.fillorder;

import dagger.MembersInjector;

public final class FillOrderPresenter_MembersInjector implements MembersInjector<FillOrderPresenter> {
  @Override
  public void injectMembers(FillOrderPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachPresenter();  
  }

  public static MembersInjector<FillOrderPresenter> create() {  
      return new FillOrderPresenter_MembersInjector();
  }

  public static void injectPresenter(FillOrderPresenter instance) {
    instance.attachPresenter();
  }
}
