/*
 * Wires a MallDataRepository into AfterSaleActivity. The Builder collects a DataManagerComponent,
 * and build checks that it is set before constructing the component. The initialize step wraps
 * that component's getDataManager in a Provider and gives the Provider to
 * AfterSaleActivityMembersInjector. inject then delegates to that injector, so
 * setDataManagerComponent must be called before build.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AfterSaleActivityComponentImpl implements AfterSaleActivityComponent {
  /**
   * Not memoized: each get call asks the DataManagerComponent again, so whether activities share
   * one repository depends on that component.
   */
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<AfterSaleActivity> afterSaleActivityMembersInjector;

  private AfterSaleActivityComponentImpl(Builder builder) {
    // Only evaluated when assertions are enabled with -ea; build already refuses a builder without
    // a component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.dataManagerProvider = new Factory<MallDataRepository>() {
        // Read once when the provider is created, so setting a different component on the builder
        // afterwards does not reach this instance.
        private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

        @Override
        public MallDataRepository get() {
          // A null repository fails here with NullPointerException instead of being assigned to
          // the activity.
          return Preconditions.checkNotNull(dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
        }
      };

    this.afterSaleActivityMembersInjector =
        AfterSaleActivityMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(AfterSaleActivity afterSaleActivity) {
    afterSaleActivityMembersInjector.injectMembers(afterSaleActivity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    /**
     * Each call creates a new, independent component from the builder's current state.
     */
    public AfterSaleActivityComponent build() {
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new AfterSaleActivityComponentImpl(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      // Rejects null at once, so the IllegalStateException in build only arises when the setter
      // was never called.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
