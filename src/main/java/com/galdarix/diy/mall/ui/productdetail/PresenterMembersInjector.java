/*
 * Dagger members injector whose only injection step calls bindPresenter on the presenter.
 * injectMembers and inject first reject a null presenter with a NullPointerException, while the
 * static injectPresenter calls bindPresenter directly with no null check.
 */
package com.galdarix.diy.mall.ui.productdetail;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<ProductDetailPresenter> {
    @Override
    public void injectMembers(ProductDetailPresenter instance) {
        inject(instance);
    }

    public void inject(ProductDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectPresenter(instance);
    }

    public static MembersInjector<ProductDetailPresenter> create() {
        return new PresenterMembersInjector();
    }

    public static void injectPresenter(ProductDetailPresenter instance) {
        instance.bindPresenter();
    }
}
