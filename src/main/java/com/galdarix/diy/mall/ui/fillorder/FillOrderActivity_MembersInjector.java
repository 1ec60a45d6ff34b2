/*
 * Fills the three injected fields of a FillOrderActivity from the providers given at construction.
 * The toast helper and presenter are fetched at once, while the loading dialog is wrapped in a
 * Dagger Lazy so it is built only on first use and then reused. The static inject methods do the
 * same thing one field at a time.
 */
package com.galdarix.diy.mall.ui.fillorder;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillOrderActivity_MembersInjector implements MembersInjector<FillOrderActivity> {
  private final Provider<ToastHelper> toasterProvider;
  private final Provider<LoadingDialog> loadingDialogProvider;
  private final Provider<FillOrderPresenter> presenterProvider;

  public FillOrderActivity_MembersInjector(Provider<ToastHelper> toasterProvider, Provider<LoadingDialog> loadingDialogProvider, Provider<FillOrderPresenter> presenterProvider) {  
    // These asserts only run when the JVM has assertions enabled, so otherwise a null provider is
    // stored and only surfaces as a NullPointerException inside injectMembers.
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;  
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FillOrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toaster = toasterProvider.get();  
    // DoubleCheck.lazy defers the provider call until the activity first calls get on the field,
    // and hands back that same instance on every later call.
    instance.loadingDialog = dagger.internal.DoubleCheck.lazy(loadingDialogProvider);
    instance.presenter = presenterProvider.get();  
  }

  public static MembersInjector<FillOrderActivity> create(Provider<ToastHelper> toasterProvider, Provider<LoadingDialog> loadingDialogProvider, Provider<FillOrderPresenter> presenterProvider) {  
      return new FillOrderActivity_MembersInjector(toasterProvider, loadingDialogProvider, presenterProvider);
  }

  public static void injectToaster(FillOrderActivity instance, Provider<ToastHelper> toasterProvider) {
    instance.toaster = toasterProvider.get();
  }

  public static void injectLoadingDialog(FillOrderActivity instance, Provider<LoadingDialog> loadingDialogProvider) {
    instance.loadingDialog = dagger.internal.DoubleCheck.lazy(loadingDialogProvider);
  }

  public static void injectPresenter(FillOrderActivity instance, Provider<FillOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
