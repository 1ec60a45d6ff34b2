/*
 * Fills the injectable fields of a CouponActivity from three providers: the loading dialog is
 * wrapped as a lazy value, while the toaster and presenter are fetched at once. injectMembers
 * casts its argument and delegates to injectMembersImpl, and the static inject methods each set
 * one field from a provider passed in.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CouponActivityMembersInjector implements MembersInjector {
  private final Provider<LoadingDialog> progressDialogProvider;

  private final Provider<ToastHelper> toasterProvider;

  private final Provider<CouponPresenter> presenterProvider;

  public CouponActivityMembersInjector(Provider<LoadingDialog> progressDialogProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<CouponPresenter> presenterProvider) {
    assert progressDialogProvider != null;
    this.progressDialogProvider = progressDialogProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponActivity> create(Provider<LoadingDialog> progressDialogProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<CouponPresenter> presenterProvider) {
    return new CouponActivityMembersInjector(progressDialogProvider, toasterProvider, presenterProvider);
  }

  public static void injectProgressDialog(CouponActivity instance, Provider<LoadingDialog> progressDialogProvider) {
    // DoubleCheck.lazy defers the provider call until the first get on the field and then caches
    // the dialog, so no dialog is built unless it is used.
    instance.progressDialog = DoubleCheck.lazy(progressDialogProvider);
  }

  public static void injectToaster(CouponActivity instance, Provider<ToastHelper> toasterProvider) {
    instance.toaster = toasterProvider.get();
  }

  public static void injectPresenter(CouponActivity instance, Provider<CouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public void injectMembersImpl(CouponActivity member) {
    // A null activity is rejected before any provider is called, so no presenter or toaster is
    // created for it.
    if (member == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    member.progressDialog = DoubleCheck.lazy(progressDialogProvider);
    member.toaster = toasterProvider.get();
    member.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(Object member) {
    injectMembersImpl((CouponActivity) member);
  }
}
