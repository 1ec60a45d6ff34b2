/*
 * Builds what UserInfoActivity needs from a DataManagerComponent. initialize wraps that
 * component's getDataManager in a Factory and gives it to the UserInfoActivity members injector,
 * which inject then runs on an activity.
 */
package com.galdarix.diy.haierdiy.ui.user;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserInfoActivityComponent implements UserInfoActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<UserInfoActivity> membersInjector;

  private DaggerUserInfoActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // No DoubleCheck wrapper: each get() calls getDataManager again, so any reuse of a single
    // repository depends on the DataManagerComponent.
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          // The builder's component is read once, when the anonymous Factory is created inside
          // initialize.
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            // A null repository from the component throws NullPointerException with this message
            // instead of being injected.
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.membersInjector = UserInfoActivity_MembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    membersInjector.injectMembers(userInfoActivity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    /**
     * The DataManagerComponent is the only input; build throws IllegalStateException if
     * setDataManagerComponent was never called.
     */
    public UserInfoActivityComponent build() {
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoActivityComponent(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
