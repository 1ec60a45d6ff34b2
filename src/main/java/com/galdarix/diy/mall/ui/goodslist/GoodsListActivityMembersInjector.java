/*
 * Fills a GoodsListActivity's loadingDialog, toaster and presenter fields from the given
 * providers. The loading dialog is wrapped in DoubleCheck.lazy, so it is created only when first
 * asked for and is then reused by that activity. The toast helper and presenter are fetched at
 * once during injection. Each static inject method sets one of these fields in the same way.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GoodsListActivityMembersInjector implements MembersInjector<GoodsListActivity> {
    private final Provider<LoadingDialog> loadingDialogProvider;
    private final Provider<ToastHelper> toasterProvider;
    private final Provider<GoodsListPresenter> presenterProvider;

    public GoodsListActivityMembersInjector(Provider<LoadingDialog> loadingDialogProvider, Provider<ToastHelper> toasterProvider, Provider<GoodsListPresenter> presenterProvider) {
        assert loadingDialogProvider != null;
        this.loadingDialogProvider = loadingDialogProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsListActivity> create(Provider<LoadingDialog> loadingDialogProvider, Provider<ToastHelper> toasterProvider, Provider<GoodsListPresenter> presenterProvider) {
        return new GoodsListActivityMembersInjector(loadingDialogProvider, toasterProvider, presenterProvider);
    }

    @Override
    public void injectMembers(GoodsListActivity instance) {
        // A null activity fails here with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
        instance.toaster = toasterProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Uses the same lazy wrapping as injectMembers, so the dialog is still created only on first
     * use.
     */
    public static void injectLoadingDialog(GoodsListActivity instance, Provider<LoadingDialog> loadingDialogProvider) {
        instance.loadingDialog = DoubleCheck.lazy(loadingDialogProvider);
    }

    public static void injectToaster(GoodsListActivity instance, Provider<ToastHelper> toasterProvider) {
        instance.toaster = toasterProvider.get();
    }

    public static void injectPresenter(GoodsListActivity instance, Provider<GoodsListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
