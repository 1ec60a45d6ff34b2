/*
 * Runs the presenter's injectable method after construction, which connects the presenter to its
 * view.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<TestPresenter> {
  public PresenterMembersInjector() {}

  @Override
  public void injectMembers(TestPresenter instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // attachView calls view.setPresenter(this), so the view given to the constructor must be
    // non-null by the time this runs.
    instance.attachView();
  }

  public static MembersInjector<TestPresenter> create() {  
    return new PresenterMembersInjector();
  }

  public static void attachPresenterView(TestPresenter instance) {  
    instance.attachView();
  }
}
