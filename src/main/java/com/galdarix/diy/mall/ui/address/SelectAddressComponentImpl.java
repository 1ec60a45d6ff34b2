/*
 * Builds SelectAddressActivity injection from a DataManagerComponent. The Builder refuses to build
 * without that component. The constructor's initialize wraps it in a provider and creates a
 * SelectAddressActivityMembersInjector around it, and inject forwards each activity to that
 * injector. The repository is fetched from the component again on every injection.
 */
package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressComponentImpl implements SelectAddressActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<SelectAddressActivity> membersInjector;

  /**
   * initialize runs here because inject depends on membersInjector, which is null until this call.
   */
  private SelectAddressComponentImpl(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.dataManagerProvider = new 

Factory<MallDataRepository>() {
      // The builder's component is copied when the provider is created, so changing the builder
      // after build does not affect this instance.
      private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

      public MallDataRepository dataManager() {
        // A null repository from the component causes a NullPointerException with this message, so
        // the activity never gets a null dataManager.
        return Preconditions.checkNotNull(dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public MallDataRepository get() {
        return dataManager();
      }
    };

    this.membersInjector = 

SelectAddressActivityMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(SelectAddressActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    public SelectAddressActivityComponent build() {
      // Calling build without setDataManagerComponent throws IllegalStateException naming the
      // missing component type.
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectAddressComponentImpl(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent casDataManagerComponent) {
      // Null is rejected immediately, so the build-time check only catches a setter that was never
      // called.
      this.dataManagerComponent = Preconditions.checkNotNull(casDataManagerComponent);
      return this;
    }
  }
}
