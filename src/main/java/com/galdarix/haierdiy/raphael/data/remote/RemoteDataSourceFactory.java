/*
 * A Dagger factory that builds RemoteDataSource from four providers. The constructor stores the
 * providers, and each get() asks every provider for a value and passes the results to the
 * RemoteDataSource constructor in its parameter order.
 */
package com.galdarix.haierdiy.raphael.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<DesignCenterService> designCenterServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserCenterService> userCenterServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public RemoteDataSourceFactory(
      Provider<DesignCenterService> designCenterServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<UserCenterService> userCenterServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    // These asserts run only when JVM assertions are enabled. Without them a null provider is
    // stored anyway and fails only when get() dereferences it.
    assert designCenterServiceProvider != null;
    this.designCenterServiceProvider = designCenterServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userCenterServiceProvider != null;
    this.userCenterServiceProvider = userCenterServiceProvider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  /**
   * Returns a new RemoteDataSource on every call, so sharing a single instance depends on whatever
   * scoping wraps this factory.
   */
  @Override
  public RemoteDataSource get() {
    return new RemoteDataSource(
        designCenterServiceProvider.get(),
        gsonProvider.get(),
        userCenterServiceProvider.get(),
        uploadServiceProvider.get());
  }

  public static Factory<RemoteDataSource> create(
      Provider<DesignCenterService> designCenterServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<UserCenterService> userCenterServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new RemoteDataSourceFactory(
        designCenterServiceProvider, gsonProvider, userCenterServiceProvider, uploadServiceProvider);
  }
}
