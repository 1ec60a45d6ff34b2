/*
 * Wires the collection screen's object graph from a CollectionModule and a parent
 * DataManagerComponent, and the Builder requires both. initialize builds providers in dependency
 * order: the cached Context feeds the toast helper and the loading dialog, the repository comes
 * from the parent component, and the presenter combines the repository with the container view.
 * inject hands the finished injector to the activity, and getContext returns the same cached
 * Context.
 */
package com.galdarix.diy.mall.ui.collection;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.api.ToastHelperFactory;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.LoadingDialog_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectionActivityComponent implements CollectionActivityComponent {
  private MembersInjector<CollectionActivity> activityMembersInjector;

  private Provider<Context> getContextProvider;

  private Provider<ToastHelper> messageDisplayerProvider;

  private MembersInjector<CollectionPresenter> presenterMembersInjector;

  private Provider<MallDataRepository> dataManagerProvider;

  private Provider<CollectionContract.ContainerView> viewProvider;

  private Provider<CollectionPresenter> presenterProvider;

  private Provider<LoadingDialog> loadingDialogProvider;

  private DaggerCollectionActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
        // DoubleCheck.provider caches the first Context, so the toast helper, the loading dialog
        // and getContext all share one instance within this component.
        this.getContextProvider = DoubleCheck.provider(CollectionModuleContextFactory.create(builder.module));
        this.messageDisplayerProvider = ToastHelperFactory.create(getContextProvider);
        this.presenterMembersInjector = CollectionPresenterMembersInjector.create();
        // The repository is read from the parent component on each get(), and a null result throws
        // instead of reaching the presenter.
        this.dataManagerProvider = new Factory<MallDataRepository>() {
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
        this.viewProvider = CollectionModuleContainerViewFactory.create(builder.module);
        // This assignment must follow the ones above, because create receives the injector and
        // both providers, which would still be null if they were assigned later.
        this.presenterProvider =
                CollectionPresenterFactory.create(
                        presenterMembersInjector, dataManagerProvider, viewProvider);
        // A no-op injector means no member injection runs on the dialog; only its Context comes
        // from the graph.
        this.loadingDialogProvider = LoadingDialog_Factory.create(MembersInjectors.noOp(), getContextProvider);
        this.activityMembersInjector =
                CollectionActivityMembersInjector.create(messageDisplayerProvider, presenterProvider, loadingDialogProvider);
    }

  @Override
  public void inject(CollectionActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public Context getContext() {
    return getContextProvider.get();
  }

  public static final class Builder {
    private CollectionModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    public CollectionActivityComponent build() {
      // Both inputs are checked here, so a missing one fails at build time with an
      // IllegalStateException naming its type, not later when a provider is first used.
      if (module == null) {
        throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(
            DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionActivityComponent(this);
    }

    public Builder setModule(CollectionModule module) {
      // The setters reject null at once, so the checks in build only catch setters that were never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
