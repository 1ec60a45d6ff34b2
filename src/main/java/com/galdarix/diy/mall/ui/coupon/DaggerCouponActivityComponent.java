/*
 * Wires the coupon screen's objects from a CouponActivityModule and a DataManagerComponent: the
 * builder checks both are set, initialize links the providers once, and inject then fills a
 * CouponActivity through the members injector. The activity Context is cached per component and
 * feeds the loading dialog and toaster providers; the presenter is built from the data repository
 * and the module's container view.
 */
package com.galdarix.diy.mall.ui.coupon;

import android.content.Context;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.api.ToastHelperFactory;
import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.LoadingDialog_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponActivityComponent implements CouponActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<LoadingDialog> loadingDialogProvider;

  private Provider<ToastHelper> toasterProvider;

  private MembersInjector<CouponPresenter> presenterMembersInjector;

  private Provider<MallDataRepository> dataManagerProvider;

  private Provider<CouponContract.ContainerView> containerViewProvider;

  private Provider<CouponPresenter> presenterProvider;

  private MembersInjector<CouponActivity> activityMembersInjector;

  private DaggerCouponActivityComponent(DaggerCouponActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerCouponActivityComponentBuilder builder() {
    return new DaggerCouponActivityComponentBuilder();
  }

  private void initialize(final DaggerCouponActivityComponentBuilder builder) {

    // DoubleCheck.provider caches the first Context, so getContext and every dependent provider in
    // this component receive the same activity.
    this.contextProvider =
        DoubleCheck.provider(ActivityContextFactory.create(builder.coreModule));

    // Depends on contextProvider, which is why the context line comes first; assigning it earlier
    // would pass a still-null field.
    this.loadingDialogProvider =
        LoadingDialog_Factory.create(
            MembersInjectors.<LoadingDialog>noOp(), contextProvider);

    this.toasterProvider = ToastHelperFactory.create(contextProvider);

    this.presenterMembersInjector =
                CouponPresenterMembersInjector.create();

    // Adapts the parent component's getDataManager into a provider; each get asks the component
    // again and throws NullPointerException if it returns null.
    this.dataManagerProvider =
        new Factory() {
          // Read from the builder here so the provider keeps the component after initialize
          // returns.
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          public MallDataRepository dataManager() {
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return dataManager();
          }
        };

    // Not wrapped in DoubleCheck, so each get calls the module's provideContainerView again.
    this.containerViewProvider =
        ContainerViewFactory.create(builder.coreModule);

    this.presenterProvider =
                CouponPresenterFactory.create(
            presenterMembersInjector, dataManagerProvider, containerViewProvider);

    // Assigned last because it needs the dialog, toaster and presenter providers, all of which
    // must already be set.
    this.activityMembersInjector =
                CouponActivityMembersInjector.create(loadingDialogProvider,toasterProvider,presenterProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(CouponActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class DaggerCouponActivityComponentBuilder {
    private CouponActivityModule coreModule;

    private DataManagerComponent dataManagerComponent;

    private DaggerCouponActivityComponentBuilder() {}

    public CouponActivityComponent build() {
      // Both dependencies are required; build throws IllegalStateException naming the missing one,
      // checking the module first.
      if (coreModule == null) {
      throw new IllegalStateException(CouponActivityModule.class.getCanonicalName() + " must be set");
    }
      if (dataManagerComponent == null) {
      throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
    }
      return new DaggerCouponActivityComponent(this);
    }

    public DaggerCouponActivityComponentBuilder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      // Null is rejected here with NullPointerException, so build only fails for a dependency
      // never set at all.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }

    public DaggerCouponActivityComponentBuilder setCouponModule(CouponActivityModule couponActivityModule) {
      this.coreModule = Preconditions.checkNotNull(couponActivityModule);
      return this;
    }
  }
}
