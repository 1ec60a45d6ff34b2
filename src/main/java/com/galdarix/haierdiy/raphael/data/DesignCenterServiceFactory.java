/*
 * Adapts DataModule's design-center provider to Dagger's Factory interface. Each get pulls the
 * Retrofit factory from its provider and asks the module for a new service, so single-instance
 * reuse depends on the DoubleCheck wrapper the component adds.
 */
package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.haierdiy.raphael.data.remote.DesignCenterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignCenterServiceFactory implements Factory<DesignCenterService> {
    private final DataModule module;

    private final Provider<RetrofitFactory> provider;

    public DesignCenterServiceFactory(DataModule module, Provider<RetrofitFactory> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Calls the module directly with a ready RetrofitFactory and skips the null check that provide
     * applies.
     */
    public static DesignCenterService provideDesignCenterService(DataModule instance, RetrofitFactory retrofitBuilder) {
        return instance.provideDesignCenterService(retrofitBuilder);
    }

    public static Factory<DesignCenterService> create(DataModule module, Provider<RetrofitFactory> provider) {
        return new DesignCenterServiceFactory(module, provider);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public DesignCenterService provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDesignCenterService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DesignCenterService get() {
        return provide();
    }
}
