package com.galdarix.diy.mall.ui.mall;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.galdarix.diy.mall.data.api.ToastHelper;

/**
 * Fills the fragment's presenter and requestHandler from their providers; each call gets new
 * values from the providers.
 */
public final class MallFragmentMembersInjector implements MembersInjector<MallFragment> {

  private final Provider<MallPresenter> presenterProvider;
  private final Provider<ToastHelper> analyticsProvider;

  public MallFragmentMembersInjector(
      Provider<MallPresenter> presenterProvider, Provider<ToastHelper> analyticsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MallFragment> create(
      Provider<MallPresenter> presenterProvider,
      Provider<ToastHelper> analyticsProvider) {
    return new MallFragmentMembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MallFragment instance) {
    inject(instance);
  }

  public static void injectPresenter(
      MallFragment instance, Provider<MallPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(
      MallFragment instance, Provider<ToastHelper> analyticsProvider) {
    instance.requestHandler = analyticsProvider.get();
  }

  /**
   * Assigns the same fields as injectPresenter and injectAnalytics, presenter first.
   */
  public void inject(MallFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
      instance.requestHandler = analyticsProvider.get();
    }
  }
}
