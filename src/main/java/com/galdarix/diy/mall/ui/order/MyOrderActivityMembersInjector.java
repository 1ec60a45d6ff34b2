/*
 * Fills the injected fields of MyOrderActivity once the activity exists, since Android creates
 * activities itself and constructor injection cannot reach them. The presenter and toast helper
 * are fetched from their providers at injection time. The loading dialog is stored as a Lazy, so
 * it is built only on first use. The static inject methods each set one field, for callers that
 * need just that field.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MyOrderActivityMembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<MyOrderPresenter> presenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<ToastHelper> toasterProvider;

  public MyOrderActivityMembersInjector(
      Provider<MyOrderPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<ToastHelper> toasterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider shows
    // up later as a NullPointerException on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MyOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy makes the first get() create the dialog, and every later get() returns that
    // same instance.
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
    instance.toaster = toasterProvider.get();
  }

  public static MembersInjector<MyOrderActivity> create(
      Provider<MyOrderPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<ToastHelper> toasterProvider) {
    return new MyOrderActivityMembersInjector(presenterProvider, loadingDialogProvider, toasterProvider);
  }

  public static void injectPresenter(
      MyOrderActivity instance, Provider<MyOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLoadingDialog(MyOrderActivity instance, Provider<LoadingDialog> loadingDialogProvider) {
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }

  public static void injectToaster(
      MyOrderActivity instance, Provider<ToastHelper> toasterProvider) {
    instance.toaster = toasterProvider.get();
  }
}
