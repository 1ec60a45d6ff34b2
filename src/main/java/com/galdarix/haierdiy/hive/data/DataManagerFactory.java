/*
 * Dagger factory that builds a DataManager from the provided DataSource and Gson and then applies
 * the members injector.
 */
package com.galdarix.haierdiy.hive.data;

import com.google.gson.Gson;
import com.galdarix.diy.base.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<DataManager> {

    private final MembersInjector<DataManager> membersInjector;
    private final Provider<DataSource> dataSourceProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * The asserts reject null providers only when Java assertions are enabled; otherwise a null
     * surfaces as a NullPointerException in get.
     */
    public DataManagerFactory(MembersInjector<DataManager> membersInjector, Provider<DataSource> dataSourceProvider, Provider<Gson> gsonProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public DataManager get() {
        // Builds a new DataManager on every call. It is reused only because
        // DaggerDataManagerComponent wraps this factory in DoubleCheck.
        return MembersInjectors.injectMembers(membersInjector, new DataManager(dataSourceProvider.get(), gsonProvider.get()));
    }

    public static Factory<DataManager> create(MembersInjector<DataManager> membersInjector, Provider<DataSource> dataSourceProvider, Provider<Gson> gsonProvider) {
        return new DataManagerFactory(membersInjector, dataSourceProvider, gsonProvider);
    }
}
