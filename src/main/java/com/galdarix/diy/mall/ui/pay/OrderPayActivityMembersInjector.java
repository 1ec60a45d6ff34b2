/*
 * Sets OrderPayActivity's dataManager field from a MallDataRepository provider;
 * OrderPayActivityComponentImpl.inject calls it.
 */
package com.galdarix.diy.mall.ui.pay;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivityMembersInjector implements MembersInjector<OrderPayActivity> {
    private final Provider<MallDataRepository> dataManagerProvider;

    public OrderPayActivityMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<OrderPayActivity> create(
            Provider<MallDataRepository> dataManagerProvider) {
        return new OrderPayActivityMembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(OrderPayActivity instance) {
        // Injecting into null fails with NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }

    /**
     * Static variant that sets dataManager from whatever provider it is given, without the null
     * check on the instance.
     */
    public static void injectDataManager(
            OrderPayActivity instance, Provider<MallDataRepository> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
