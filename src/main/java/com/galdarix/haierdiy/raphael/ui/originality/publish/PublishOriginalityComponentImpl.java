/*
 * Wires the publish screen's object graph. The Builder takes the module and a
 * DataManagerComponent, initialize chains the providers, and inject puts a new presenter into the
 * activity. Each presenter is built from the parent component's data manager and the module's
 * container view, then bound to that view. The Context is cached once per component.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishOriginalityComponentImpl implements PublishOriginalityActivityComponent {

  private Provider<DataManager> dataManagerProvider;

  private Provider<PublishOriginalityActivityContract.ContainerView> containerViewProvider;

  private MembersInjector<PublishOriginalityPresenter> presenterMembersInjector;

  private Provider<PublishOriginalityPresenter> presenterProvider;

  private MembersInjector<PublishOriginalityActivity> activityMembersInjector;

  private Provider<Context> contextProvider;

  private PublishOriginalityComponentImpl(final Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are created in dependency order, because each one must exist before the factory
    // that takes it is built.
    this.presenterMembersInjector = PresenterMembersInjector.create();
    // Reads the DataManager from the parent component on every get and rejects null with
    // NullPointerException.
    this.dataManagerProvider = new Factory<DataManager>() {
      private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

      @Override
      public DataManager get() {
        return Preconditions.checkNotNull(dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    this.containerViewProvider = ContainerViewFactory.create(builder.module);
    this.presenterProvider =
        PresenterFactory.create(
            presenterMembersInjector, dataManagerProvider, containerViewProvider);
    // The presenter provider is not scoped, so each inject call receives a new presenter.
    this.activityMembersInjector = ActivityMembersInjector.create(presenterProvider);
    // DoubleCheck keeps the first Context it gets, so later getContext calls return that same
    // object.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(PublishOriginalityActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishOriginalityModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one throws IllegalStateException naming its class.
     */
    public PublishOriginalityActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(PublishOriginalityModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new PublishOriginalityComponentImpl(this);
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      // A null argument throws here at once rather than later at build.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }

    public Builder module(PublishOriginalityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
