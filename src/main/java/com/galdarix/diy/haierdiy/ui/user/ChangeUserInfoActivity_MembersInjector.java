/*
 * Fills the messageHelper field of a ChangeUserInfoActivity with a ToastHelper taken from a
 * provider. This happens either through an injector instance made by create or through the static
 * injectMessageHelper helper.
 */
package com.galdarix.diy.haierdiy.ui.user;

import com.galdarix.diy.mall.data.api.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserInfoActivity_MembersInjector implements MembersInjector<ChangeUserInfoActivity> {
  private final Provider<ToastHelper> messageHelperProvider;

  public ChangeUserInfoActivity_MembersInjector(Provider<ToastHelper> messageHelperProvider) {
    assert messageHelperProvider != null;
    this.messageHelperProvider = messageHelperProvider;
  }

  @Override
  public void injectMembers(ChangeUserInfoActivity instance) {
    // A null activity is rejected before the provider is touched, so no ToastHelper is requested
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageHelper = messageHelperProvider.get();
  }

  public static MembersInjector<ChangeUserInfoActivity> create(Provider<ToastHelper> messageHelperProvider) {
    return new ChangeUserInfoActivity_MembersInjector(messageHelperProvider);
  }

  /**
   * Unlike injectMembers, this static helper does no null check, so a null activity fails on the
   * field write instead.
   */
  public static void injectMessageHelper(ChangeUserInfoActivity instance, Provider<ToastHelper> messageHelperProvider) {
    instance.messageHelper = messageHelperProvider.get();
  }
}
