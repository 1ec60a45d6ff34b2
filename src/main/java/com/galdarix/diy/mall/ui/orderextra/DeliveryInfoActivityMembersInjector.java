/*
 * Sets DeliveryInfoActivity's dataManager field from a Provider of MallDataRepository, through
 * either injectMembers or the static injectDataManager.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryInfoActivityMembersInjector implements MembersInjector<DeliveryInfoActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public DeliveryInfoActivityMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    // Assertion only; with assertions off, a null provider surfaces on the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DeliveryInfoActivity> create(
      Provider<MallDataRepository> dataManagerProvider) {
    return new DeliveryInfoActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DeliveryInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetches a value from the provider on every call, with no caching in this class.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Performs no null check on instance, so a null instance ends in NullPointerException at the
   * field write.
   */
  public static void injectDataManager(DeliveryInfoActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
