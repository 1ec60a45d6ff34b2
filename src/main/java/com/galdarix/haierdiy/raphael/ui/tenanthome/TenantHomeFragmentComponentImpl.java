/*
 * Dagger component that wires the tenant home screen. A Builder collects the fragment module and
 * the parent DataManagerComponent, initialize links the providers, and inject fills the fragment's
 * presenter field. The DataManager is fetched from the parent component on every request. The
 * ContainerView and Context come from the module. A new presenter is built on each injection,
 * while the Context is computed once and then reused.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TenantHomeFragmentComponentImpl implements TenantHomeFragmentComponent {
  private MembersInjector<TenantHomeFragmentPresenter> presenterMembersInjector;

  private MembersInjector<TenantHomeFragment> fragmentMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<TenantHomeFragmentContract.ContainerView> containerViewProvider;

  private Provider<TenantHomeFragmentPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private TenantHomeFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any factory that takes it. presenterProvider needs
   * dataManagerProvider and containerViewProvider, and fragmentMembersInjector needs
   * presenterProvider. Reordering these lines would pass null providers, which fail the factories'
   * assertions.
   */
  private void initialize(final Builder builder) {
    this.presenterMembersInjector = PresenterMembersInjector.create();
    this.dataManagerProvider = new Factory<DataManager>() {
      // The parent component is read from the builder once, at initialization, so later changes to
      // the builder do not affect this provider.
      private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

      @Override
      public DataManager get() {
        // A null DataManager from the parent component fails here, before the presenter is
        // constructed.
        return Preconditions.checkNotNull(
            dataManagerComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
      }
    };
    this.containerViewProvider = ContainerViewFactory.create(builder.module);
    this.presenterProvider = PresenterFactory.create(presenterMembersInjector, dataManagerProvider, containerViewProvider);
    this.fragmentMembersInjector = FragmentMembersInjector.create(presenterProvider);
    // DoubleCheck caches the first Context returned, in line with the @PerActivity scope on
    // provideContext. Every later getContext call returns that same object. If the fragment's
    // getContext returns null on that first call, ContextFactory's null check throws.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(TenantHomeFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TenantHomeFragmentModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. A missing one fails with an IllegalStateException naming its
     * type, instead of producing a component with null providers.
     */
    public TenantHomeFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(TenantHomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new TenantHomeFragmentComponentImpl(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      // The setters reject null at once, so build's checks only catch a setter that was never
      // called.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }

    public Builder setModule(TenantHomeFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
