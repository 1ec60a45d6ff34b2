/*
 * Copies a MallDataRepository from its provider into SettingActivity's dataManager field.
 * injectMembers rejects a null activity and takes a fresh value from the provider on each call.
 * The static injectDataManager does the same assignment for a given provider, without the null
 * check.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public SettingActivityMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // dataManager has package access on the activity, so this assignment works only because the
    // injector is in the same package.
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      Provider<MallDataRepository> dataManagerProvider) {
    return new SettingActivityMembersInjector(dataManagerProvider);
  }

  /**
   * Injects the data manager into the given {@link SettingActivity} from the supplied
   * {@link Provider}.
   */
  public static void injectDataManager(SettingActivity activity, Provider<MallDataRepository> dataManagerProvider) {
    activity.dataManager = dataManagerProvider.get();
  }
}
