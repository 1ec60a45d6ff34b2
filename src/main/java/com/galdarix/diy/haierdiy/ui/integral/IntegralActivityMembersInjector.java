/*
 * Sets IntegralActivity's integralRepository field from a provider. IntegralActivityComponentImpl
 * builds one instance through create and calls injectMembers once for each activity it injects.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivityMembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public IntegralActivityMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<MallDataRepository> dataManagerProvider) {
    return new IntegralActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.integralRepository = dataManagerProvider.get();
  }

  /**
   * Static form for callers that hold their own provider. Unlike injectMembers, it has no explicit
   * null check on the activity.
   */
  public static void injectDataManager(
      IntegralActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.integralRepository = dataManagerProvider.get();
  }
}
