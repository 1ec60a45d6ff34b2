/*
 * Implements SettingActivityComponent by wiring its providers once, at construction. The data
 * repository comes from the dependency component, and the members injector copies it into
 * SettingActivity. The context comes from SettingModule through a caching provider. Instances are
 * made only through Builder, which demands both the module and the dependency component.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingActivityComponentImpl implements SettingActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<Context> provideContextProvider;

  private SettingActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This provider asks the dependency component on every get. It rejects a null repository with
    // a NullPointerException instead of injecting null.
    this.dataManagerProvider = new Factory<MallDataRepository>() {
      private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

      @Override
      public MallDataRepository get() {
        return Preconditions.checkNotNull(
            dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingActivityMembersInjector =
        SettingActivityMembersInjector.create(dataManagerProvider);

    // DoubleCheck caches the first result, so getContext returns the same activity each time,
    // matching the per-activity scope.
    this.provideContextProvider =
    DoubleCheck.provider(
        ContextFactory.create(builder.settingModule));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    public SettingActivityComponent build() {
      // Both checks run in build, so a missing dependency fails here and not later at injection.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingActivityComponentImpl(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // The setters reject null immediately: a null argument throws at once instead of being held
      // until build.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
