/*
 * Fills the injected fields of SubTopicActivity from three providers. The toast helper and the
 * presenter are fetched at injection time. The loading dialog is wrapped in a DoubleCheck lazy, so
 * it is built on its first get and reused after that. injectMembers is the entry point the
 * component calls; the static methods each set one field from a provider the caller supplies.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SubTopicActivityMembersInjector implements MembersInjector {

  private final Provider<ToastHelper> messageHelperProvider;

  private final Provider<SubTopicPresenter> presenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public SubTopicActivityMembersInjector(
      final Provider<ToastHelper> messageHelperProvider, final Provider<SubTopicPresenter> presenterProvider, final Provider<LoadingDialog> loadingDialogProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert messageHelperProvider != null;
    this.messageHelperProvider = messageHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public static MembersInjector<SubTopicActivity> create(
      final Provider<ToastHelper> messageHelperProvider,
      final Provider<SubTopicPresenter> presenterProvider,
      final Provider<LoadingDialog> loadingDialogProvider) {
    return new SubTopicActivityMembersInjector(messageHelperProvider, presenterProvider, loadingDialogProvider);
  }

  public static void injectMessageHelper(
      final SubTopicActivity instance, final Provider<ToastHelper> messageHelperProvider) {
    instance.messageHelper = messageHelperProvider.get();
  }

  public static void injectPresenter(
      final SubTopicActivity instance, final Provider<SubTopicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLoadingDialog(
      final SubTopicActivity instance, final Provider<LoadingDialog> loadingDialogProvider) {
    // Each call makes a new lazy, so every injection gets its own cached dialog.
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }

  public void injectFields(final SubTopicActivity instance) {
    // A null target is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageHelper = messageHelperProvider.get();
    instance.presenter = presenterProvider.get();
    // The dialog is not built here; it is built on the activity's first loadingDialog.get call.
    instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
  }

  @Override
  public void injectMembers(final Object instance) {
    injectFields((SubTopicActivity) instance);
  }
}
