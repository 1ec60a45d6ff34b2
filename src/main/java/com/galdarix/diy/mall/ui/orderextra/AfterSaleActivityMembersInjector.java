/*
 * Assigns AfterSaleActivity's dataManager field from a Provider of MallDataRepository, through
 * either the injectMembers instance method or the static injectDataManager helper.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSaleActivityMembersInjector implements MembersInjector<AfterSaleActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public AfterSaleActivityMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    // Checked only with assertions enabled; otherwise a null provider first fails at injection
    // time.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AfterSaleActivity> create(
      Provider<MallDataRepository> dataManagerProvider) {
    return new AfterSaleActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AfterSaleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so injecting twice can assign a different
    // repository if the provider does not cache.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here: a null instance throws NullPointerException
   * at the assignment.
   */
  public static void injectDataManager(AfterSaleActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
