/*
 * Writes the repository into NotLoggedActivity's dataManager field, asking the provider once per
 * injection; the static injectDataManager does the same write for a given activity and provider.
 */
package com.galdarix.diy.haierdiy.ui.login;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotLoggedActivity_MembersInjector implements MembersInjector<NotLoggedActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public NotLoggedActivity_MembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(NotLoggedActivity instance) {
    // A null activity is rejected before the provider is asked, so no repository is fetched for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<NotLoggedActivity> create(Provider<MallDataRepository> dataManagerProvider) {
    return new NotLoggedActivity_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(NotLoggedActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
