/*
 * Adapts DataModule.provideDaoSession to Dagger's Factory interface: each get takes the context
 * from its provider and has the module open the database and return a DaoMaster.
 */
package com.galdarix.haierdiy.raphael.data;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.model.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoSessionFactory implements Factory<DaoMaster> {
    private final DataModule module;

    private final Provider<Context> provider;

    public DaoSessionFactory(DataModule module, Provider<Context> provider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument
        // shows up later as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static shortcut that calls the module directly with a ready context and skips the null check
     * that provide applies.
     */
    public static DaoMaster provideDaoSession(DataModule instance, Context context) {
        return instance.provideDaoSession(context);
    }

    public static Factory<DaoMaster> create(DataModule module, Provider<Context> provider) {
        return new DaoSessionFactory(module, provider);
    }

    /**
     * Each call opens the database again, so a single connection depends on the DoubleCheck
     * wrapper the component puts around this factory.
     */
    public DaoMaster provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDaoSession(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DaoMaster get() {
        return provide();
    }
}
