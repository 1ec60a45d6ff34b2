/*
 * Wires the mall data graph in three steps. Builder collects the two modules, the constructor runs
 * initialize once, and initialize links the providers in dependency order so each exists before
 * any provider that takes it. Most providers are wrapped in DoubleCheck, which keeps the first
 * result so one instance is shared per component. The Context, MallRepository and
 * MallDataRepository providers are not cached here. Calling getDataManager pulls the repository,
 * which lazily sets off the chain from the database and HTTP client down to both data sources.
 */
package com.galdarix.diy.mall.data;

import android.content.Context;

import com.google.gson.Gson;
import com.galdarix.diy.base.ApplicationModule;
import com.galdarix.diy.base.ApplicationModule_ProvideContextFactory;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.base.ApplicationModule_ProvideHttpClientFactory;
import com.galdarix.diy.base.ApplicationModule_ProvideRxQueryHelperFactory;
import com.galdarix.diy.mall.data.model.DaoMaster;
import com.galdarix.diy.mall.data.remote.DiyServer;
import com.galdarix.diy.mall.data.remote.MallRemoteDataSource;
import com.galdarix.diy.mall.data.remote.MallRemoteDataSourceFactory;
import com.galdarix.diy.mall.data.remote.UploadServer;
import com.galdarix.diy.mall.data.repository.MallRepository;
import com.galdarix.diy.mall.data.repository.MallRepositoryFactory;
import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.diy.util.RxQueryHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerComponentImpl implements DataManagerComponent {
  private Provider<DiyServer> diyServerProvider;
  private Provider<MallRepository> localDataSourceProvider;
  private Provider<RxQueryHelper> rxQueryHelperProvider;
  private Provider<Context> contextProvider;
  private Provider<DaoMaster> daoSessionProvider;
  private Provider<DataSource> remoteDataSource;
  private Provider<UploadServer> uploadServerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<HttpClientFactory> httpClientFactoryProvider;
  private Provider<MallRemoteDataSource> remoteDataSourceProvider;
  private Provider<DataSource> localDataSource;
  private Provider<MallDataRepository> dataManagerProvider;
  private Provider<RetrofitFactory> retrofitFactoryProvider;

  private DataManagerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context comes first because both the database provider and the HTTP client provider take it.
    this.contextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.daoSessionProvider =
        DoubleCheck.provider(DaoSessionFactory.create(builder.dataModule, contextProvider));
    this.rxQueryHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideRxQueryHelperFactory.create(builder.applicationModule));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.dataModule));
    // This provider is not wrapped in DoubleCheck, but localDataSource below caches what it
    // yields, so only one MallRepository reaches the repository along that path.
    this.localDataSourceProvider =
        MallRepositoryFactory.create(
            contextProvider, daoSessionProvider, rxQueryHelperProvider, gsonProvider);
    this.localDataSource =
        DoubleCheck.provider(LocalDataSourceFactory.create(builder.dataModule, localDataSourceProvider));
    this.httpClientFactoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule, contextProvider));
    // One cached RetrofitFactory feeds both diyServerProvider and uploadServerProvider, so both
    // services share the same OkHttp client and its interceptor.
    this.retrofitFactoryProvider =
        DoubleCheck.provider(ServiceCreatorFactory.create(builder.dataModule, httpClientFactoryProvider));
    this.diyServerProvider =
        DoubleCheck.provider(DiyServerFactory.create(builder.dataModule, retrofitFactoryProvider));
    this.uploadServerProvider =
        DoubleCheck.provider(UploadServerFactory.create(builder.dataModule, retrofitFactoryProvider));
    this.remoteDataSourceProvider =
        DoubleCheck.provider(
            MallRemoteDataSourceFactory.create(diyServerProvider, gsonProvider, uploadServerProvider));
    this.remoteDataSource =
        DoubleCheck.provider(RemoteDataSourceFactory.create(builder.dataModule, remoteDataSourceProvider));
    // This provider is not wrapped in DoubleCheck, unlike the data sources and the Gson handed to
    // it, which are each cached once per component. No member injection is performed.
    this.dataManagerProvider =
        MallDataRepositoryFactory.create(
            MembersInjectors.noOp(),
            localDataSource,
            remoteDataSource,
            gsonProvider);
  }

  @Override
  public MallDataRepository getDataManager() {
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    private DataModule dataModule;

    private Builder() {}

    /**
     * Fails fast without an ApplicationModule, since Context and the HTTP client come from it. A
     * missing DataModule is replaced by a default one because it takes no constructor arguments.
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
      // Rejects null up front, so the check in build can only mean the module was never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
