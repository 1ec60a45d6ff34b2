/*
 * Wires the goods-detail activity's dependencies. The Builder needs both a GoodsDetailModule and a
 * DataManagerComponent before build. initialize then sets up the provider graph once. inject fills
 * the activity with a toast helper, a presenter and a loading dialog from that graph. Context and
 * container view come from the module, and the data repository from the parent component.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.api.ToastHelperFactory;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.LoadingDialog_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsDetailActivityComponentImpl implements GoodsDetailActivityComponent {
  private Provider<Context> contextProvider;
  private Provider<ToastHelper> dataSourceProvider;
  private MembersInjector<GoodsDetailPresenter> presenterMembersInjector;
  private Provider<MallDataRepository> dataManagerProvider;
  private Provider<GoodsDetailContract.ContainerView> containerViewProvider;
  private Provider<GoodsDetailPresenter> presenterProvider;
  private Provider<LoadingDialog> viewProvider;
  private MembersInjector<GoodsDetailActivity> activityMembersInjector;
  
  private GoodsDetailActivityComponentImpl(Builder builder) {  
    assert builder != null;
    // All providers are created once here; every later get and inject uses them.
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The module's context provider also feeds the toast helper and the loading dialog below.
    this.contextProvider =
        dagger.internal.DoubleCheck.provider(ContextProviderFactory.create(builder.module));
  
    this.dataSourceProvider =
        ToastHelperFactory.create(contextProvider);
  
    this.presenterMembersInjector =
        GoodsDetailPresenterMembersInjector.create();
  
    // Asks the parent component for the repository on every get and rejects a null with the given
    // message.
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;
  
          @Override
          public MallDataRepository get() {  
            MallDataRepository dataManager =
                Preconditions.checkNotNull(
                    dataManagerComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
            return dataManager;
          }
        };
  
    this.containerViewProvider =
        ContainerViewProviderFactory.create(builder.module);
  
    // The presenter gets the repository and the container view, and its members are injected
    // through presenterMembersInjector.
    this.presenterProvider =
        GoodsDetailPresenterFactory.create(
            presenterMembersInjector, dataManagerProvider, containerViewProvider);
  
    // The loading dialog needs only the context; no member injection is done for it.
    this.viewProvider =
        LoadingDialog_Factory.create(
            MembersInjectors.noOp(), contextProvider);
  
    // Injecting the activity pulls a toast helper, a presenter and a loading dialog from these
    // providers.
    this.activityMembersInjector =
        GoodsDetailActivityMembersInjector.create(
            dataSourceProvider, presenterProvider, viewProvider);
  }

  @Override
  public Context getContext() {  
    return contextProvider.get();
  }

  @Override
  public void inject(GoodsDetailActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoodsDetailModule module;
  
    private DataManagerComponent dataManagerComponent;
  
    private Builder() {  
    }
  
    /**
     * Both dependencies are required; a missing one raises IllegalStateException naming its class.
     */
    public GoodsDetailActivityComponent build() {  
      if (module == null) {
        throw new IllegalStateException(GoodsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailActivityComponentImpl(this);
    }
  
    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {  
      // Null is rejected here, at the setter, not later in build.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  
    public Builder setModule(GoodsDetailModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
