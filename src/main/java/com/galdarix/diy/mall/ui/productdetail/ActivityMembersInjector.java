/*
 * Dagger members injector for the activity: injectMembers delegates to inject, which rejects a
 * null activity and then fills the activity's presenter field with a value from the presenter
 * provider. The static injectPresenter does the same assignment without an injector instance or
 * null check.
 */
package com.galdarix.diy.mall.ui.productdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<ProductDetailActivity> {
    private final Provider<ProductDetailPresenter> presenterProvider;

    /**
     * The assert fires only when assertions are enabled; otherwise a null provider surfaces later
     * as a NullPointerException inside injectPresenter.
     */
    public ActivityMembersInjector(Provider<ProductDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProductDetailActivity> create(
            Provider<ProductDetailPresenter> presenterProvider) {
        return new ActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProductDetailActivity instance) {
        inject(instance);
    }

    public void inject(ProductDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(ProductDetailActivity instance,
            Provider<ProductDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
