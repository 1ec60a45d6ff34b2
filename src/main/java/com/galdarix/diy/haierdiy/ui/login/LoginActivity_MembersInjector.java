/*
 * Fills LoginActivity's injected fields from three providers. injectMembers sets the ToastHelper
 * and the repository at once. It wraps the LoadingDialog provider in a Lazy, so the dialog is
 * built only on first use. The static inject methods each set a single field, for callers that
 * inject fields one at a time.
 */
package com.galdarix.diy.haierdiy.ui.login;

import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ToastHelper> messageDisplayerProvider;

  private final Provider<MallDataRepository> dataManagerProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public LoginActivity_MembersInjector(
      Provider<ToastHelper> messageDisplayerProvider,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider shows
    // up as a NullPointerException inside injectMembers.
    assert messageDisplayerProvider != null;
    this.messageDisplayerProvider = messageDisplayerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails here with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageDisplayer = messageDisplayerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // DoubleCheck.lazy calls the provider on the first get() and returns that same dialog
    // afterwards; each injectMembers call creates a fresh Lazy that asks the provider again.
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ToastHelper> messageDisplayerProvider,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new LoginActivity_MembersInjector(messageDisplayerProvider, dataManagerProvider, loadingDialogProvider);
  }

  public static void injectMessageDisplayer(LoginActivity instance, Provider<ToastHelper> messageDisplayerProvider) {
    instance.messageDisplayer = messageDisplayerProvider.get();
  }

  public static void injectDataManager(LoginActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectLoadingDialog(LoginActivity instance, Provider<LoadingDialog> loadingDialogProvider) {
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }
}
