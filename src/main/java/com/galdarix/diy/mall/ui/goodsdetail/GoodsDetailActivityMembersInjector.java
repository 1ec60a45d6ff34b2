/*
 * Dagger members injector that fills three fields of a GoodsDetailActivity. manager and presenter
 * are fetched at once from their providers, while view gets a Lazy that delays building the
 * LoadingDialog until it is first used. injectMembers rejects a null activity, then runs the three
 * static inject methods in a fixed order; each static method can also be called on its own.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GoodsDetailActivityMembersInjector implements MembersInjector<GoodsDetailActivity> {
    private final Provider<ToastHelper> managerProvider;
    private final Provider<GoodsDetailPresenter> presenterProvider;
    private final Provider<LoadingDialog> viewProvider;

    public GoodsDetailActivityMembersInjector(Provider<ToastHelper> managerProvider, Provider<GoodsDetailPresenter> presenterProvider, Provider<LoadingDialog> viewProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider appears as
        // a NullPointerException during injection.
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static MembersInjector<GoodsDetailActivity> create(Provider<ToastHelper> managerProvider, Provider<GoodsDetailPresenter> presenterProvider, Provider<LoadingDialog> viewProvider) {
        return new GoodsDetailActivityMembersInjector(managerProvider, presenterProvider, viewProvider);
    }

    @Override
    public void injectMembers(GoodsDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            injectManager(instance, this.managerProvider);
            injectPresenter(instance, this.presenterProvider);
            injectView(instance, this.viewProvider);
        }
    }

    public static void injectManager(GoodsDetailActivity instance, Provider<ToastHelper> managerProvider) {
        // Calls get on each injection, so the provider decides whether the activity shares an
        // instance or receives a new one.
        instance.manager = managerProvider.get();
    }

    public static void injectPresenter(GoodsDetailActivity instance, Provider<GoodsDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectView(GoodsDetailActivity instance, Provider<LoadingDialog> viewProvider) {
        // DoubleCheck.lazy calls viewProvider.get at most once, on the first Lazy.get, and returns
        // that same dialog after that.
        instance.view = DoubleCheck.lazy(viewProvider);
    }
}
