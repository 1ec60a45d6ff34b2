/*
 * Runs the presenter's method injection. It calls attachToView, which registers the presenter with
 * its view via setPresenter.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import dagger.MembersInjector;

public final class PresenterMembersInjector
    implements MembersInjector<TenantHomeFragmentPresenter> {
  public PresenterMembersInjector() {

  }

  public static MembersInjector<TenantHomeFragmentPresenter> create() {
    return new PresenterMembersInjector();
  }

  public static void injectAttachToView(TenantHomeFragmentPresenter instance) {
    instance.attachToView();
  }

  @Override
  public void injectMembers(TenantHomeFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after the constructor, so the view field is already set when setPresenter is
    // called.
    instance.attachToView();
  }
}
