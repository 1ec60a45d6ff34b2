/*
 * Members injector that fills three fields of ShoppingCartActivity. The presenter and the toast
 * helper are resolved as soon as injection runs. The loading dialog is wrapped in
 * DoubleCheck.lazy, so it is built only on the first get() and then reused. The static inject
 * methods do the same work one field at a time, without the null check.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ShoppingCartMembersInjector implements MembersInjector {
  private final Provider<ShoppingCartPresenter> presenterProvider;
  private final Provider<LoadingDialog> loadingDialogProvider;
  private final Provider<ToastHelper> toasterProvider;

  public ShoppingCartMembersInjector(
      Provider<ShoppingCartPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<ToastHelper> toasterProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null provider fails at
    // injection time instead.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
  }

  public static MembersInjector<ShoppingCartActivity> create(
      Provider<ShoppingCartPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<ToastHelper> toasterProvider) {
    return new ShoppingCartMembersInjector(presenterProvider, loadingDialogProvider, toasterProvider);
  }

  public static void injectPresenter(
      ShoppingCartActivity instance, Provider<ShoppingCartPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLoadingDialog(
      ShoppingCartActivity instance, Provider<LoadingDialog> loadingDialogProvider) {
    // DoubleCheck.lazy delays creating the dialog until the first get() call, for example in
    // ShowMessageRunnable, and returns that same dialog afterwards.
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }

  public static void injectToaster(
      ShoppingCartActivity instance, Provider<ToastHelper> toasterProvider) {
    instance.toaster = toasterProvider.get();
  }

  public void injectActivity(ShoppingCartActivity instance) {
    // A null activity throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider.get() builds a new presenter and runs attachPresenter on the module's
    // container view as part of this assignment.
    instance.presenter = presenterProvider.get();
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
    instance.toaster = toasterProvider.get();
  }

  @Override
  public void injectMembers(Object instance) {
    this.injectActivity((ShoppingCartActivity) instance);
  }
}
