/*
 * Builds the injector for IntegralActivity. A Builder must be given a DataManagerComponent, and
 * build then creates the component. initialize wraps that dependency in a provider that asks it
 * for the data manager on every get call. The provider feeds IntegralActivityMembersInjector, so
 * each inject call assigns whatever repository the dependency returns at that moment.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralActivityComponentImpl implements IntegralActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<IntegralActivity> integralActivityMembersInjector;

  private IntegralActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The anonymous provider copies the builder's dependency into
   * its own final field when it is created, so later changes to the Builder do not reach this
   * component.
   */
  private void initialize(final Builder builder) {
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            return provideDataManager();
          }

          private MallDataRepository provideDataManager() {
            return dagger.internal.Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integralActivityMembersInjector = IntegralActivityMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(IntegralActivity activity) {
    integralActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    public IntegralActivityComponent build() {
      // build stops here, rather than produce a provider that would later call getDataManager on a
      // null dependency.
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new IntegralActivityComponentImpl(this);
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = dagger.internal.Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
