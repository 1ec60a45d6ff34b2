/*
 * Fills the three injectable fields of a CollectionActivity from providers. The message displayer
 * and presenter are fetched at injection time. The loading dialog is instead wrapped in a lazy
 * holder, so it is built on the first get() call and then reused. The component passes the
 * providers in through create, and injectMembers must run before the activity reads any of these
 * fields.
 */
package com.galdarix.diy.mall.ui.collection;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CollectionActivityMembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<ToastHelper> messageDisplayerProvider;
  private final Provider<CollectionPresenter> presenterProvider;
  private final Provider<LoadingDialog> loadingDialogProvider;

  public CollectionActivityMembersInjector(
      Provider<ToastHelper> messageDisplayerProvider,
      Provider<CollectionPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    assert messageDisplayerProvider != null;
    this.messageDisplayerProvider = messageDisplayerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageDisplayer = messageDisplayerProvider.get();
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy defers creating the dialog until the activity first calls
    // loadingDialog.get(), and every later get() on the same holder returns that one dialog, so an
    // isShowing check and the dismiss that follows act on the same instance.
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<ToastHelper> messageDisplayerProvider,
      Provider<CollectionPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new CollectionActivityMembersInjector(messageDisplayerProvider, presenterProvider, loadingDialogProvider);
  }

  /**
   * Each static inject method sets one field with the same effect as the matching line in
   * injectMembers, for callers that inject fields one at a time.
   */
  public static void injectMessageDisplayer(CollectionActivity instance, Provider<ToastHelper> messageDisplayerProvider) {
    instance.messageDisplayer = messageDisplayerProvider.get();
  }

  public static void injectPresenter(CollectionActivity instance, Provider<CollectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLoadingDialog(CollectionActivity instance, Provider<LoadingDialog> loadingDialogProvider) {
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }
}
