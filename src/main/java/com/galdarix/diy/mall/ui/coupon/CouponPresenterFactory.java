/*
 * Creates CouponPresenter instances for Dagger. Each get builds a fresh presenter from the current
 * data repository and container view providers, then runs the members injector on it. The injector
 * is also where attachView is called, so presenters obtained here arrive already attached.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    private final MembersInjector<CouponPresenter> membersInjector;
    private final Provider<MallDataRepository> dataSourceProvider;
    private final Provider<CouponContract.ContainerView> viewProvider;

    public CouponPresenterFactory(MembersInjector<CouponPresenter> membersInjector, Provider<MallDataRepository> dataSourceProvider, Provider<CouponContract.ContainerView> viewProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<CouponPresenter> create(MembersInjector<CouponPresenter> membersInjector, Provider<MallDataRepository> dataSourceProvider, Provider<CouponContract.ContainerView> viewProvider) {
        return new CouponPresenterFactory(membersInjector, dataSourceProvider, viewProvider);
    }

    @Override
    public CouponPresenter get() {
        // Construction happens before member injection, so attachView runs on a fully built
        // presenter.
        return MembersInjectors.injectMembers(membersInjector, new CouponPresenter(dataSourceProvider.get(), viewProvider.get()));
    }
}
