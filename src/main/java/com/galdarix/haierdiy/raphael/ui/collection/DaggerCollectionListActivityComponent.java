/*
 * Wires the collection list screen. The Builder needs both the activity module and a
 * DataManagerComponent, and initialize links providers so that inject builds a presenter from the
 * parent's DataManager and the module's ContainerView, then stores it in the activity. The call
 * order is builder(), module(...), dataManagerComponent(...), build(), then inject(activity).
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;
import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivityContract.ContainerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectionListActivityComponent implements CollectionListActivityComponent {
  private MembersInjector<CollectionListPresenter> presenterMembersInjector;
  private Provider<DataManager> dataManagerProvider;
  private Provider<ContainerView> containerViewProvider;
  private Provider<CollectionListPresenter> presenterProvider;
  private MembersInjector<CollectionListActivity> activityMembersInjector;
  private Provider<Context> contextProvider;

  private DaggerCollectionListActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before a later one takes it. presenterProvider
   * follows its injector and both input providers, and the activity injector follows
   * presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.presenterMembersInjector =
        CollectionListPresenter_MembersInjector.create();
    // Asks the parent component for its DataManager on every get and rejects null with a
    // NullPointerException.
    this.dataManagerProvider = new Factory<DataManager>() {
      private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;
      @Override
      public DataManager get() {
        return Preconditions.checkNotNull(
            dataManagerComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.containerViewProvider =
        CollectionListActivityModule_ProvideContainerViewFactory.create(builder.module);
    this.presenterProvider =
        CollectionListPresenter_Factory.create(
            presenterMembersInjector, dataManagerProvider, containerViewProvider);
    this.activityMembersInjector =
        CollectionListActivity_MembersInjector.create(presenterProvider);
    // DoubleCheck keeps the first Context, so later getContext calls return that same object. The
    // other providers are not wrapped and rebuild on every get.
    this.contextProvider = dagger.internal.DoubleCheck.provider(CollectionListActivityModule_ProvideContextFactory.create(builder.module));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(CollectionListActivity activity) {
    // Each call builds a new presenter through the unscoped chain and assigns it to the activity.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CollectionListActivityModule module;
    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    /**
     * Both setters must have been called first; a missing one throws IllegalStateException naming
     * that type.
     */
    public CollectionListActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(CollectionListActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionListActivityComponent(this);
    }

    public Builder module(CollectionListActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
