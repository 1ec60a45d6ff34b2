/*
 * Builds the dependency graph in the form Dagger generates. initialize wires factory providers in
 * dependency order: from the application context through the HTTP client, Retrofit factory and
 * three services to the remote source, then the database and query helper to the cache source, and
 * finally the DataManager. Most providers are wrapped in DoubleCheck, so each of those objects is
 * built on its first get and then reused. Instances come only from Builder, which requires an
 * ApplicationModule and defaults the DataModule.
 */
package com.galdarix.haierdiy.raphael.data;

import android.content.Context;

import com.galdarix.diy.base.ApplicationModule;
import com.galdarix.diy.base.ApplicationModule_ProvideContextFactory;
import com.galdarix.diy.base.ApplicationModule_ProvideHttpClientFactory;
import com.galdarix.diy.base.ApplicationModule_ProvideRxQueryHelperFactory;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.diy.util.RxQueryHelper;
import com.galdarix.haierdiy.raphael.data.cache.CacheDataSource;
import com.galdarix.haierdiy.raphael.data.cache.CacheDataSourceFactory;
import com.galdarix.haierdiy.raphael.data.model.DaoMaster;
import com.galdarix.haierdiy.raphael.data.remote.DesignCenterService;
import com.galdarix.haierdiy.raphael.data.remote.RemoteDataSource;
import com.galdarix.haierdiy.raphael.data.remote.UploadService;
import com.galdarix.haierdiy.raphael.data.remote.UserCenterService;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataManagerComponentImpl implements DataManagerComponent {
    /**
     * Not wrapped in DoubleCheck, so each get asks ApplicationModule for the context again; the
     * objects that depend on it are cached, so the repeat lookups happen only while those objects
     * are first being built.
     */
    private Provider<Context> context;

    private Provider<HttpClientFactory> httpConfig;

    private Provider<RetrofitFactory> retrofitBuilder;

    private Provider<DesignCenterService> designCenterService;

    private Provider<com.google.gson.Gson> gson;

    private Provider<UserCenterService> userCenterService;

    private Provider<UploadService> uploadService;

    private Provider<RemoteDataSource> remoteDataSourceImpl;

    private Provider<DataSource> remoteSource;

    private Provider<DaoMaster> daoSession;

    private Provider<RxQueryHelper> cacheManager;

    private Provider<CacheDataSource> localDataSourceImpl;

    private Provider<DataSource> localSource;

    private Provider<DataManager> dataManager;

    /**
     * Private, so a component can be created only through Builder.build, which has already checked
     * the modules.
     */
    private DataManagerComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each factory receives provider fields already set above it.
     * Moving a line earlier would pass null, which trips the factory's assert when assertions are
     * on, or fails on the first get otherwise.
     */
    private void initialize(final Builder builder) {
        this.context = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
        this.httpConfig = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule, context));
        this.retrofitBuilder = dagger.internal.DoubleCheck.provider(RetrofitBuilderFactory.create(builder.dataModule, httpConfig));
        this.designCenterService = dagger.internal.DoubleCheck.provider(DesignCenterServiceFactory.create(builder.dataModule, retrofitBuilder));
        // This one Gson feeds the remote source, the cache source and DataManager.
        this.gson = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.dataModule));
        this.userCenterService = dagger.internal.DoubleCheck.provider(UserCenterServiceFactory.create(builder.dataModule, retrofitBuilder));
        this.uploadService = dagger.internal.DoubleCheck.provider(UploadServiceFactory.create(builder.dataModule, retrofitBuilder));
        // Two classes share the name RemoteDataSourceFactory. This fully qualified one builds the
        // RemoteDataSource from the three services and Gson; the one on the next line, from this
        // package, exposes it through DataModule as the @Remote DataSource.
        this.remoteDataSourceImpl = dagger.internal.DoubleCheck.provider(com.galdarix.haierdiy.raphael.data.remote.RemoteDataSourceFactory.create(designCenterService, gson, userCenterService, uploadService));
        this.remoteSource = dagger.internal.DoubleCheck.provider(RemoteDataSourceFactory.create(builder.dataModule, remoteDataSourceImpl));
        // The database file is opened on this provider's first get, which the first construction
        // of the cache source triggers.
        this.daoSession = dagger.internal.DoubleCheck.provider(DaoSessionFactory.create(builder.dataModule, context));
        this.cacheManager = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideRxQueryHelperFactory.create(builder.applicationModule));
        // Left unwrapped, but localSource below is its only reader here and is cached, so one
        // CacheDataSource is built.
        this.localDataSourceImpl = CacheDataSourceFactory.create(context, daoSession, cacheManager, gson);
        this.localSource = dagger.internal.DoubleCheck.provider(LocalDataSourceFactory.create(builder.dataModule, localDataSourceImpl));
        // The no-op members injector means DataManager receives everything through its
        // constructor, and DoubleCheck makes getDataManager return the same instance for the life
        // of this component.
        this.dataManager = dagger.internal.DoubleCheck.provider(DataManagerFactory.create(MembersInjectors.noOp(),
                remoteSource, localSource, gson));
    }

    @Override
    public DataManager getDataManager() {
        return dataManager.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private DataModule dataModule;

        private Builder() {
        }

        /**
         * Fails fast without an ApplicationModule, since the context, HTTP client and query helper
         * come from it; a missing DataModule is created with its no-arg constructor.
         */
        public DataManagerComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            return new DataManagerComponentImpl(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module is rejected here with NullPointerException rather than later in build.
            this.applicationModule = dagger.internal.Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
            return this;
        }
    }
}
