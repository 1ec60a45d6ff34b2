/*
 * Builds the object graph for AttentionActivity: initialize wires a chain of providers from an
 * AttentionModule and a DataManagerComponent, and inject hands the finished providers to the
 * activity's members injector. Providers are created in dependency order, so the context feeds
 * both the toast helper and the loading dialog, and the data repository and container view feed
 * the presenter factory. A Builder must receive both inputs before build() will construct the
 * component. After that, getContext and inject only read fields that initialize set once.
 */
package com.galdarix.diy.mall.ui.attention;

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

import javax.inject.Provider;

public final class AttentionActivityComponentImpl implements AttentionActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<ToastHelper> messageDisplayerProvider;

  private MembersInjector<AttentionPresenter> presenterInjector;

  private Provider<MallDataRepository> dataManagerProvider;

  private Provider<AttentionContract.ContainerView> containerViewProvider;

  private Provider<AttentionPresenter> presenterProvider;

  private Provider<LoadingDialog> loadingDialogProvider;

  private MembersInjector<AttentionActivity> attentionActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked both inputs;
   * the assert only fires when JVM assertions are enabled.
   */
  private AttentionActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.attentionModule));
    this.messageDisplayerProvider = ToastHelperFactory.create(contextProvider);
    this.presenterInjector = AttentionPresenter_MembersInjector.create();
    // Adapts the dependency component into a provider: every get() asks
    // DataManagerComponent.getDataManager() again, so how long a repository lives is decided by
    // that component, not here.
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          public MallDataRepository dataManager() {
            return dagger.internal.Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public MallDataRepository get() {
            return dataManager();
          }
        }
        ;
    this.containerViewProvider = ContainerViewFactory.create(builder.attentionModule);
    // Must run after dataManagerProvider and containerViewProvider are assigned, because the
    // factory receives the field values at this moment; moving it earlier would pass null
    // providers in.
    this.presenterProvider =
        AttentionPresenter_Factory.create(
            presenterInjector, dataManagerProvider, containerViewProvider);
    this.loadingDialogProvider = LoadingDialog_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.attentionActivityMembersInjector =
        AttentionActivity_MembersInjector.create(
            messageDisplayerProvider, presenterProvider, loadingDialogProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(AttentionActivity activity) {
    attentionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AttentionModule attentionModule;

    private DataManagerComponent dataManagerComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type, so a component is never
     * built with either input unset.
     */
    public AttentionActivityComponent build() {
      if (attentionModule == null) {
        throw new IllegalStateException(AttentionModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new AttentionActivityComponentImpl(this);
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = dagger.internal.Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }

    public Builder attentionModule(AttentionModule attentionModule) {
      this.attentionModule = dagger.internal.Preconditions.checkNotNull(attentionModule);
      return this;
    }
  }
}
