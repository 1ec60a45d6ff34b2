/*
 * Sets IntegralDetailActivity's integralRepository field from a supplied provider.
 * IntegralDetailActivityComponentImpl creates one instance through create and calls injectMembers
 * for every activity it is asked to inject.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralDetailActivityMembersInjector implements MembersInjector<IntegralDetailActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public IntegralDetailActivityMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<IntegralDetailActivity> create(
      Provider<MallDataRepository> dataManagerProvider) {
    return new IntegralDetailActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(IntegralDetailActivity instance) {
    // The null check comes first, so the provider is never consulted for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.integralRepository = dataManagerProvider.get();
  }

  /**
   * Static form that skips the instance's stored provider and uses the one passed in. It performs
   * no null check of its own.
   */
  public static void injectDataManager(
      IntegralDetailActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.integralRepository = dataManagerProvider.get();
  }
}
