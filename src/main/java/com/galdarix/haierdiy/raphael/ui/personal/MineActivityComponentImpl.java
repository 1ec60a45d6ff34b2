/*
 * Builds the dependency graph for MineActivity. Builder collects a MineActivityModule and a
 * DataManagerComponent, build() checks that both are set, and initialize wires the providers
 * together. Injecting an activity asks presenterProvider for a new MineActivityPresenter. That
 * presenter receives the DataManager from the outer component and the activity as its view, then
 * has attachView run so the view is given the presenter. The Context provider is wrapped in
 * DoubleCheck, so getContext returns one cached instance for the life of this component.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineActivityComponentImpl implements MineActivityComponent {
  private Provider<DataManager> dataManagerProvider;

  private Provider<MineActivityContract.ContainerView> viewProvider;

  private MembersInjector<MineActivityPresenter> presenterMembersInjector;

  private Provider<MineActivityPresenter> presenterProvider;

  private MembersInjector<MineActivity> activityMembersInjector;

  private Provider<Context> contextProvider;

  private MineActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before a later provider that takes it as an
   * argument. For example, presenterProvider needs presenterMembersInjector, dataManagerProvider
   * and viewProvider, and activityMembersInjector needs presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.presenterMembersInjector = MineActivityPresenterMembersInjector.create();
    // Adapter that asks the outer component for its DataManager on every get() and rejects a null
    // result. The component reference is captured once, when initialize runs.
    this.dataManagerProvider =
        new Factory<DataManager>() {
          private final DataManagerComponent dataManagerComponent =
              builder.dataManagerComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.viewProvider = ContainerViewFactory.create(builder.module);
    // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter.
    this.presenterProvider =
        MineActivityPresenterFactory.create(
            presenterMembersInjector, dataManagerProvider, viewProvider);
    this.activityMembersInjector =
        MineActivityMembersInjector.create(presenterProvider);
    this.contextProvider =
        DoubleCheck.provider(ActivityContextFactory.create(builder.module));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(MineActivity mineActivity) {
    activityMembersInjector.injectMembers(mineActivity);
  }

  public static final class Builder {
    private MineActivityModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called.
     */
    public MineActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MineActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(
            DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new MineActivityComponentImpl(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent component) {
      this.dataManagerComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setModule(MineActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
