/*
 * Dagger-style factory that builds a `MallDataRepository` from local, remote and Gson providers,
 * then runs member injection on the result. Each `get()` call asks every provider for a value and
 * constructs a new repository, so the factory keeps no instance of its own.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.base.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MallDataRepositoryFactory implements Factory<MallDataRepository> {

    private final MembersInjector<MallDataRepository> membersInjector;
    private final Provider<DataSource> localSourceProvider;
    private final Provider<DataSource> remoteSourceProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;

    public MallDataRepositoryFactory(
            MembersInjector<MallDataRepository> membersInjector,
            Provider<DataSource> localSourceProvider,
            Provider<DataSource> remoteSourceProvider,
            Provider<com.google.gson.Gson> gsonProvider) {
        // These asserts check only when JVM assertions are enabled. Otherwise a null provider is
        // stored and causes a `NullPointerException` on the first `get()`.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert localSourceProvider != null;
        this.localSourceProvider = localSourceProvider;
        assert remoteSourceProvider != null;
        this.remoteSourceProvider = remoteSourceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MallDataRepository get() {
        // Member injection needs an existing object, so the constructor runs first with the three
        // provided values. The injected instance is then returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MallDataRepository(
                        localSourceProvider.get(), remoteSourceProvider.get(), gsonProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor, so callers can get the factory through its
     * `Factory` interface.
     */
    public static Factory<MallDataRepository> create(
            MembersInjector<MallDataRepository> membersInjector,
            Provider<DataSource> localSourceProvider,
            Provider<DataSource> remoteSourceProvider,
            Provider<com.google.gson.Gson> gsonProvider) {
        return new MallDataRepositoryFactory(
                membersInjector, localSourceProvider, remoteSourceProvider, gsonProvider);
    }
}
