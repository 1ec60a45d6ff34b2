/*
 * Implements ApplyArbitrationActivityComponent by wiring a DataManager provider to the members
 * injector above. The nested builder must receive a DataManagerComponent before build; initialize
 * then creates a provider that asks that component for its DataManager on every get, and inject
 * hands each activity to the injector built around that provider.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyArbitrationComponentFactory implements ApplyArbitrationActivityComponent {
  private Provider<DataManager> dataManagerProvider;
  private MembersInjector<ApplyArbitrationActivity> membersInjector;

  /**
   * The builder is private-constructed and only passed in by build, which has already verified its
   * component.
   */
  private ApplyArbitrationComponentFactory(DaggerApplyArbitrationActivityComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerApplyArbitrationActivityComponentBuilder builder() {  
    return new DaggerApplyArbitrationActivityComponentBuilder();
  }

  private void initialize(final DaggerApplyArbitrationActivityComponentBuilder builder) {
    // The component is copied from the builder once, so changing the builder after build does not
    // affect this provider.
    this.dataManagerProvider = new Factory<DataManager>() {
          private final DataManagerComponent component = builder.dataManagerComponent;
          @Override
          public DataManager get() {
            // A null DataManager from the component is turned into a NullPointerException with
            // this message instead of being injected.
            return Preconditions.checkNotNull(
                component.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };;

        // Must follow the provider assignment: the injector keeps the provider reference it
        // receives, and created earlier it would hold null.
        this.membersInjector = ApplyArbitrationActivityMembersInjector.createMembersInjector(dataManagerProvider);
      
  }

  @Override
  public void inject(ApplyArbitrationActivity arg0) {  
    // Each call injects the activity's dataManager field through the provider set up in
    // initialize.
    membersInjector.injectMembers(arg0);
  }

  public static final class DaggerApplyArbitrationActivityComponentBuilder {
    private DataManagerComponent dataManagerComponent;

    private DaggerApplyArbitrationActivityComponentBuilder() {  
      super();
    }

    /**
     * Throws IllegalStateException naming DataManagerComponent when the setter was never called.
     */
    public ApplyArbitrationActivityComponent build() {  
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new ApplyArbitrationComponentFactory(this);
    }

    /**
     * Null is rejected immediately with a NullPointerException; returns the builder for chaining.
     */
    public DaggerApplyArbitrationActivityComponentBuilder dataManagerComponent(DataManagerComponent dataManagerComponent) {  
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
