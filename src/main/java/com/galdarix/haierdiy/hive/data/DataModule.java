/*
 * Dagger module with the data layer's provider methods. Gson comes from BaseRepository's builder,
 * and the @Remote DataSource is bound to HiveRemoteDataSource. A RetrofitFactory is built on
 * HttpClientFactory's OkHttp client, and HiveService is created from that factory against a base
 * address resolved by ServerSetting.url. Each method is @Singleton, so the component keeps one
 * instance of each.
 */
package com.galdarix.haierdiy.hive.data;

import com.google.gson.Gson;
import com.galdarix.diy.base.BaseRepository;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.base.Remote;
import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.haierdiy.hive.data.remote.HiveRemoteDataSource;
import com.galdarix.haierdiy.hive.data.remote.HiveService;

import dagger.Provides;

import javax.inject.Singleton;
import com.galdarix.diy.util.ServerSetting;

@dagger.Module
public class DataModule {

    private static final String TAG = DataModule.class.getSimpleName();

    @Provides
    @Singleton
    Gson provideGson() {
        return BaseRepository.createGsonBuilder().create();
    }

    @Provides
    @Singleton
    @Remote
    DataSource provideRemoteDataSource(HiveRemoteDataSource remoteDataSource) {
        return remoteDataSource;
    }

    @Provides
    @Singleton
    RetrofitFactory provideRetrofit(HttpClientFactory appConfig) {
        return new RetrofitFactory(appConfig.buildOkHttpClient());
    }

    @Provides
    @Singleton
    HiveService provideHiveService(RetrofitFactory retrofit) {
        return retrofit.createService(HiveService.class, ServerSetting.url("https://community.example/bbsCloud/"));
    }
}
