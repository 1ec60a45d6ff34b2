/*
 * Builds the object graph that supplies DeliveryInfoActivity with a MallDataRepository.
 * Builder.build requires a DataManagerComponent. initialize adapts that component's getDataManager
 * into a Provider and passes the Provider to DeliveryInfoActivityMembersInjector. inject simply
 * forwards each activity to that injector, which sets its dataManager field.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryInfoActivityComponentImpl implements DeliveryInfoActivityComponent {
  /**
   * Created fresh in initialize and never cached, so every get call goes back to the
   * DataManagerComponent.
   */
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<DeliveryInfoActivity> deliveryInfoActivityMembersInjector;

  private DeliveryInfoActivityComponentImpl(Builder builder) {
    // Only active under -ea; build has already ensured a component is present.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.dataManagerProvider = new Factory<MallDataRepository>() {
        // Captured when initialize runs; later calls to setDataManagerComponent on the same
        // builder do not change this provider.
        private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

        @Override
        public MallDataRepository get() {
          // Turns a null from getDataManager into a NullPointerException with this message, so the
          // activity never receives null.
          return Preconditions.checkNotNull(dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
        }
      };

    this.deliveryInfoActivityMembersInjector =
        DeliveryInfoActivityMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(DeliveryInfoActivity deliveryInfoActivity) {
    deliveryInfoActivityMembersInjector.injectMembers(deliveryInfoActivity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    /**
     * Can be called repeatedly; each call yields a separate component sharing the same
     * DataManagerComponent.
     */
    public DeliveryInfoActivityComponent build() {
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new DeliveryInfoActivityComponentImpl(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      // Null is refused at once, so the IllegalStateException in build means the setter was never
      // called.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
