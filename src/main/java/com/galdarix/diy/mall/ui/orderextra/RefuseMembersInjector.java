/*
 * Dagger members injector that sets RefuseActivity.orderApi from a MallDataRepository provider.
 * injectMembers refuses a null activity, while injectDataManager does the same assignment
 * statically without that check. The constructor's assert runs only when assertions are enabled,
 * so otherwise a null provider fails at the first injection.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefuseMembersInjector implements MembersInjector<RefuseActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public RefuseMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RefuseActivity> create(Provider<MallDataRepository> dataManagerProvider) {
      return new RefuseMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RefuseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderApi = dataManagerProvider.get();
  }

  public static void injectDataManager(RefuseActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.orderApi = dataManagerProvider.get();
  }
}
