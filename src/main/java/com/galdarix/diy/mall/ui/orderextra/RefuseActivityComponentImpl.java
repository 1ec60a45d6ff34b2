/*
 * Gives RefuseActivity its MallDataRepository. The Builder must receive a DataManagerComponent
 * before build. initialize turns that component's getDataManager into a Provider and gives the
 * Provider to RefuseMembersInjector.create. inject forwards each activity to the resulting
 * MembersInjector.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefuseActivityComponentImpl implements RefuseActivityComponent {
  /**
   * Never memoized, so each get goes back to the DataManagerComponent.
   */
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<RefuseActivity> refuseActivityMembersInjector;

  private RefuseActivityComponentImpl(Builder builder) {
    // Only checked with assertions enabled; build already guarantees the component is set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.dataManagerProvider = new Factory<MallDataRepository>() {
        // Taken from the builder when the provider is created, so later builder changes do not
        // affect this component.
        private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

        @Override
        public MallDataRepository get() {
          // A null repository fails here with NullPointerException and is never injected.
          return Preconditions.checkNotNull(dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
        }
      };

    this.refuseActivityMembersInjector =
        RefuseMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(RefuseActivity refuseActivity) {
    refuseActivityMembersInjector.injectMembers(refuseActivity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    /**
     * Repeated calls build separate components that share the same DataManagerComponent.
     */
    public RefuseActivityComponent build() {
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new RefuseActivityComponentImpl(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      // Null is rejected here, so the IllegalStateException in build only arises when this setter
      // was never called.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
