/*
 * Injects a MallFragment's presenter and toaster fields from two providers. The instance method
 * inject, reached through injectMembers, checks for null and assigns both fields. The static
 * helpers each set one field with no null check on the fragment, so a null instance there gives a
 * plain NullPointerException without the explicit message.
 */
package com.galdarix.diy.mall.ui.mall;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.galdarix.diy.mall.data.api.ToastHelper;

/**
 * Fills the fragment's presenter and toaster from their providers; each call gets new
 * values from the providers.
 */
public final class MallFragmentMembersInjector implements MembersInjector<MallFragment> {

  private final Provider<MallPresenter> presenterProvider;
  private final Provider<ToastHelper> toasterProvider;

  public MallFragmentMembersInjector(
      Provider<MallPresenter> presenterProvider, Provider<ToastHelper> toasterProvider) {
    // Both providers must be non-null; the asserts only run when Java assertions are enabled, so
    // otherwise a null shows up later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
  }

  public static MembersInjector<MallFragment> create(
      Provider<MallPresenter> presenterProvider,
      Provider<ToastHelper> toasterProvider) {
    return new MallFragmentMembersInjector(presenterProvider, toasterProvider);
  }

  @Override
  public void injectMembers(MallFragment instance) {
    inject(instance);
  }

  public static void injectPresenter(
      MallFragment instance, Provider<MallPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectToaster(
      MallFragment instance, Provider<ToastHelper> toasterProvider) {
    instance.toaster = toasterProvider.get();
  }

  /**
   * Assigns the same fields as injectPresenter and injectToaster, presenter first.
   */
  public void inject(MallFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
      instance.toaster = toasterProvider.get();
    }
  }
}
