/*
 * Creates DataManager instances for the component from three providers and runs a members injector
 * over each new instance before handing it out. Every get builds a fresh DataManager from the
 * providers' current values, so reuse comes from the caching provider that wraps this factory.
 */
package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.base.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<DataManager> {

    /**
     * The component passes MembersInjectors.noOp(), so injectMembers returns the constructed
     * object without injecting any fields.
     */
    private final MembersInjector<DataManager> membersInjector;

    private final Provider<DataSource> dataSourceProvider;

    private final Provider<DataSource> localSourceProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    public DataManagerFactory(
            MembersInjector<DataManager> membersInjector,
            Provider<DataSource> dataSourceProvider,
            Provider<DataSource> localSourceProvider,
            Provider<com.google.gson.Gson> gsonProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert localSourceProvider != null;
        this.localSourceProvider = localSourceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<DataManager> create(
            MembersInjector<DataManager> membersInjector,
            Provider<DataSource> dataSourceProvider,
            Provider<DataSource> localSourceProvider,
            Provider<com.google.gson.Gson> gsonProvider) {
        return new DataManagerFactory(
                membersInjector, dataSourceProvider, localSourceProvider, gsonProvider);
    }

    /**
     * The argument order must match the DataManager constructor: remote source, then local source,
     * then Gson. Swapping the two DataSource providers would still compile, but DataManager's
     * casts would then throw.
     */
    public DataManager provide() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new DataManager(
                        dataSourceProvider.get(), localSourceProvider.get(), gsonProvider.get()));
    }

    @Override
    public DataManager get() {
        return provide();
    }
}
