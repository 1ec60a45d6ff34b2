/*
 * Dagger members injector that fills OrderDetailActivity's toaster, loadingDialog and presenter
 * fields on an activity that already exists. The instance path is injectMembers, then
 * injectActivity; the static inject methods each set one field for callers that hold a provider
 * directly.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects the activity's fields, each from the provider named after it.
 */
public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<ToastHelper> toasterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailActivityMembersInjector(
      Provider<ToastHelper> toasterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<OrderDetailPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider surfaces
    // later, inside injectActivity.
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<ToastHelper> toasterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderDetailActivityMembersInjector(toasterProvider, loadingDialogProvider, presenterProvider);
  }

  public void injectActivity(OrderDetailActivity instance) {
    // A null activity fails fast with a clear message instead of a bare NullPointerException on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toaster = toasterProvider.get();
    // Unlike the other two fields, the dialog is wrapped as a Lazy: DoubleCheck creates it on the
    // first get() and returns that same instance afterwards.
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * These static setters each repeat one step of injectActivity, without the null check.
   */
  public static void injectToaster(
      OrderDetailActivity instance, Provider<ToastHelper> toasterProvider) {
    instance.toaster = toasterProvider.get();
  }

  public static void injectLoadingDialog(
      OrderDetailActivity instance, Provider<LoadingDialog> loadingDialogProvider) {
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }

  public static void injectPresenter(
      OrderDetailActivity instance, Provider<OrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
