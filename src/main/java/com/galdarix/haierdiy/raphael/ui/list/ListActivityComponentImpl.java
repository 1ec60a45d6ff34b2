/*
 * Wires the list screen's object graph. The Builder collects a ListActivityModule and a
 * DataManagerComponent, build checks that both are set, and initialize chains providers so a
 * presenter is built from a DataManager and the container view, then handed to the activity by
 * inject. getContext returns one Context per component because its provider is double-checked,
 * while the presenter provider is unscoped, so each inject call builds a fresh presenter.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListActivityComponentImpl
    implements ListActivityComponent {
  private Provider<ListActivityContract.ContainerView> containerViewProvider;

  private Provider<DataManager> dataManagerProvider;

  private MembersInjector<ListActivityPresenter> presenterMembersInjector;

  private Provider<ListActivityPresenter> presenterProvider;

  private MembersInjector<RaphaelListActivity> activityMembersInjector;

  private Provider<Context> contextProvider;

  private ListActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because the presenter factory needs it; it runs bindView on each new
    // presenter.
    this.presenterMembersInjector = PresenterMembersInjector.create();
    this.dataManagerProvider =
        new Factory<DataManager>() {
          // Read from the builder once, when initialize runs; each get asks the component again
          // and throws if it returns null.
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.containerViewProvider = ContainerViewFactory.create(builder.listActivityModule);
    this.presenterProvider =
        PresenterFactory.create(
            presenterMembersInjector, dataManagerProvider, containerViewProvider);
    // This uses the unscoped presenter provider, so every injection gets a new presenter.
    this.activityMembersInjector = ActivityMembersInjector.create(presenterProvider);
    // Scoped provider for the @PerActivity context
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.listActivityModule));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(RaphaelListActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private ListActivityModule listActivityModule;

    private Builder() {}

    public ListActivityComponent build() {
      // Both checks run before construction, so a missing module or component fails here instead
      // of on the first provider call.
      if (listActivityModule == null) {
        throw new IllegalStateException(
            ListActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(
            DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new ListActivityComponentImpl(this);
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }

    public Builder listActivityModule(ListActivityModule listActivityModule) {
      this.listActivityModule = Preconditions.checkNotNull(listActivityModule);
      return this;
    }
  }
}
