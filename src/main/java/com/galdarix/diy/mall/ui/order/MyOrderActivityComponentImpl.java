/*
 * Wires MyOrderActivity's injected fields. initialize builds a chain of providers once per
 * component, from the parent component's data manager and the module's view and context up to the
 * presenter, loading dialog and toaster. inject then applies these providers to the activity. The
 * Builder requires both the module and the parent component before build succeeds.
 */
package com.galdarix.diy.mall.ui.order;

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

public final class MyOrderActivityComponentImpl implements MyOrderActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;
  private MembersInjector<MyOrderPresenter> presenterInjector;
  private Provider<MyOrderContract.ContainerView> containerViewProvider;
  private Provider<MyOrderPresenter> presenterProvider;
  private Provider<Context> contextProvider;
  private Provider<LoadingDialog> loadingDialogProvider;
  private Provider<ToastHelper> toasterProvider;
  private MembersInjector<MyOrderActivity> activityInjector;

  /**
   * build has already checked both builder fields, so initialize can read them directly.
   */
  private MyOrderActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, since each factory receives providers created
   * before it.
   */
  private void initialize(final Builder builder) {
    this.presenterInjector = PresenterMembersInjector.create();
    // Asks the parent component on every get and throws NullPointerException if it returns null.
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.containerViewProvider = ModuleContainerViewFactory.create(builder.module);
    this.presenterProvider =
        PresenterFactory.create(
            presenterInjector, dataManagerProvider, containerViewProvider);
    // DoubleCheck caches the context after the first get, so the loading dialog and the toaster
    // share one instance.
    this.contextProvider = DoubleCheck.provider(ModuleContextFactory.create(builder.module));
    this.loadingDialogProvider =
        LoadingDialog_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.toasterProvider = ToastHelperFactory.create(contextProvider);
    // Fills the activity's presenter, loading dialog and toaster fields from these providers.
    this.activityInjector =
        MyOrderActivityMembersInjector.create(
            presenterProvider, loadingDialogProvider, toasterProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(MyOrderActivity MyOrderActivity) {
    activityInjector.injectMembers(MyOrderActivity);
  }

  public static final class Builder {
    private MyOrderModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    public MyOrderActivityComponent build() {
      // Both dependencies are mandatory; a missing one throws IllegalStateException naming its
      // class.
      if (module == null) {
        throw new IllegalStateException(MyOrderModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(
            DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new MyOrderActivityComponentImpl(this);
    }

    /**
     * Null is rejected here at once rather than at build time.
     */
    public Builder module(MyOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
