/*
 * Fills the userDataManager field of a UserInfoActivity with a MallDataRepository taken from a
 * provider. This happens either through an injector made by create or through the static
 * injectDataManager helper.
 */
package com.galdarix.diy.haierdiy.ui.user;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public UserInfoActivity_MembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null activity is rejected before the provider is asked for a repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDataManager = dataManagerProvider.get();
  }

  public static MembersInjector<UserInfoActivity> create(Provider<MallDataRepository> dataManagerProvider) {
    return new UserInfoActivity_MembersInjector(dataManagerProvider);
  }

  /**
   * This static helper skips the null check, so a null activity fails on the field write.
   */
  public static void injectDataManager(UserInfoActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.userDataManager = dataManagerProvider.get();
  }
}
