/*
 * Dependency graph behind DataManagerComponent. initialize links one provider per type: Context
 * feeds the HTTP client factory, which feeds the Retrofit factory, then HiveService, the remote
 * data source and finally DataManager. Gson is shared by the remote source and DataManager. Every
 * provider except the Context one is wrapped in DoubleCheck, so each object is built on the first
 * get and then reused for the life of this component. The Builder requires an ApplicationModule
 * and creates a default DataModule when none is given.
 */
package com.galdarix.haierdiy.hive.data;

import android.content.Context;

import com.google.gson.Gson;
import com.galdarix.diy.base.ApplicationModule;
import com.galdarix.diy.base.ApplicationModule_ProvideContextFactory;
import com.galdarix.diy.base.ApplicationModule_ProvideHttpClientFactory;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.haierdiy.hive.data.remote.HiveRemoteDataSource;
import com.galdarix.haierdiy.hive.data.remote.HiveRemoteDataSourceFactory;
import com.galdarix.haierdiy.hive.data.remote.HiveService;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDataManagerComponent implements DataManagerComponent {

    private Provider<Context> contextProvider;
    private Provider<HttpClientFactory> httpClientFactoryProvider;
    private Provider<RetrofitFactory> retrofitProvider;
    private Provider<HiveService> hiveServiceProvider;
    private Provider<Gson> gsonProvider;
    private Provider<HiveRemoteDataSource> remoteProvider;
    private Provider<DataSource> dataSourceProvider;
    private Provider<DataManager> dataManagerProvider;

    private DaggerDataManagerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is assigned before it is passed to the next factory, so moving a
     * line up would hand that factory a null provider.
     */
    private void initialize(final Builder builder) {
        this.contextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

        // Context is not cached here, but the HttpClientFactory built from it is, so the context
        // factory runs only once through this path.
        this.httpClientFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule, contextProvider));

        this.retrofitProvider = DoubleCheck.provider(RetrofitProviderFactory.create(
                builder.dataModule, httpClientFactoryProvider));

        this.hiveServiceProvider = DoubleCheck.provider(HiveServiceFactory.create(
                builder.dataModule, retrofitProvider));

        // One cached Gson is shared by remoteProvider and dataManagerProvider, so both use the
        // same instance.
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.dataModule));

        this.remoteProvider = DoubleCheck.provider(HiveRemoteDataSourceFactory.create(hiveServiceProvider, gsonProvider));

        this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(
                builder.dataModule, remoteProvider));

        // A no-op members injector is used because DataManager receives everything through its
        // @Inject constructor and has no injected fields.
        this.dataManagerProvider = DoubleCheck.provider(DataManagerFactory.create(
                MembersInjectors.<DataManager>noOp(), dataSourceProvider, gsonProvider));
    }

    @Override
    public DataManager getDataManager() {
        // DoubleCheck makes this return the same DataManager on every call for one component
        // instance.
        return dataManagerProvider.get();
    }

    public static final class Builder {
        private DataModule dataModule;
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public DataManagerComponent build() {
            // ApplicationModule has no default because it needs the Application, so build fails
            // fast with IllegalStateException.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName()
                        + " must be set");
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            return new DaggerDataManagerComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Preconditions.checkNotNull rejects a null module here, at set time, instead of later
            // during build.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }
    }
}
