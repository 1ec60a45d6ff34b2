/*
 * Dagger members injector that fills OrderCommentActivity.dataManager from the provider given at
 * construction. injectMembers rejects a null activity with NullPointerException. The static
 * injectDataManager sets the same field with no null check.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCommentMembersInjector implements MembersInjector<OrderCommentActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public OrderCommentMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<OrderCommentActivity> create(Provider<MallDataRepository> dataManagerProvider) {
      return new OrderCommentMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(OrderCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(OrderCommentActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
