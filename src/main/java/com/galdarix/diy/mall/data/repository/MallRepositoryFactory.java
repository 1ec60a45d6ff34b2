/*
 * Dependency-injection factory that builds a new MallRepository on each get call. It pulls the
 * context, DaoMaster, RxQueryHelper and Gson from their providers at that moment.
 */
package com.galdarix.diy.mall.data.repository;

import android.content.Context;

import com.galdarix.diy.mall.data.model.DaoMaster;
import com.galdarix.diy.util.RxQueryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallRepositoryFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<DaoMaster> daoProvider;
    private final Provider<com.galdarix.diy.util.RxQueryHelper> cacheProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;

    public MallRepositoryFactory(Provider<Context> contextProvider,
                                 Provider<DaoMaster> daoProvider,
                                 Provider<com.galdarix.diy.util.RxQueryHelper> cacheProvider,
                                 Provider<com.google.gson.Gson> gsonProvider) {
        // These null checks run only when assertions are enabled; otherwise a null provider fails
        // later, inside createRepository.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Returns the factory typed as Factory<MallRepository>, although the class itself implements
     * the raw Factory type.
     */
    public static Factory<MallRepository> create(Provider<Context> contextProvider,
                                                 Provider<DaoMaster> daoProvider,
                                                 Provider<RxQueryHelper> cacheProvider,
                                                 Provider<com.google.gson.Gson> gsonProvider) {
        return new MallRepositoryFactory(contextProvider, daoProvider, cacheProvider, gsonProvider);
    }


    public MallRepository createRepository() {
        // Nothing is cached, so each call constructs a repository, and that constructor registers
        // another crash hook.
        return new MallRepository(contextProvider.get(),
                daoProvider.get(),
                cacheProvider.get(),
                gsonProvider.get());
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
