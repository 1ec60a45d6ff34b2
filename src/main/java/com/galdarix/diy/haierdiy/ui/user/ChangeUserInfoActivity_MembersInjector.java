package com.galdarix.diy.haierdiy.ui.user;

import com.galdarix.diy.mall.data.api.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the messageHelper field of a ChangeUserInfoActivity with a ToastHelper from the provider.
 */
public final class ChangeUserInfoActivity_MembersInjector implements MembersInjector<ChangeUserInfoActivity> {
  private final Provider<ToastHelper> presenterProvider;

  public ChangeUserInfoActivity_MembersInjector(Provider<ToastHelper> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeUserInfoActivity instance) {
    if (instance == null) {
      // Injecting into null fails at once, so a missing instance is not passed on unnoticed.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each call gets whatever instance the provider
    // returns.
    instance.messageHelper = presenterProvider.get();
  }

  public static MembersInjector<ChangeUserInfoActivity> create(Provider<ToastHelper> presenterProvider) {
    return new ChangeUserInfoActivity_MembersInjector(presenterProvider);
  }

  /**
   * Static helper that sets the same field as injectMembers but has no null check.
   */
  public static void injectPresenter(ChangeUserInfoActivity instance, Provider<ToastHelper> presenterProvider) {
    instance.messageHelper = presenterProvider.get();
  }
}
