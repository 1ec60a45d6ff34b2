/*
 * Wires the object graph for the sub-topic screen. Builder collects a SubTopicModule and a
 * DataManagerComponent; initialize builds provider chains from them; inject hands those providers
 * to the activity's members injector. The context provider is wrapped in DoubleCheck, so the
 * context is fetched once per component and shared by the toast helper and loading dialog
 * providers. Both builder setters must be called before build.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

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

public final class DaggerSubTopicActivityComponent implements SubTopicActivityComponent {

  private Provider<Context> context;

  private Provider<ToastHelper> messageHelperProvider;

  private MembersInjector<SubTopicPresenter> presenterMembersInjector;

  private Provider<MallDataRepository> dataManagerProvider;

  private Provider<SubTopicContract.ContainerView> containerViewProvider;

  private Provider<SubTopicPresenter> presenterProvider;

  private Provider<LoadingDialog> loadingDialogProvider;

  private MembersInjector<SubTopicActivity> activityMembersInjector;

  private DaggerSubTopicActivityComponent(final Builder builder) {
    assert builder != null;
    // Every provider is created once, here at construction; getContext and inject only read them.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, which matches the @PerActivity scope on provideContext.
    this.context = DoubleCheck.provider(ContextFactory.create(builder.module));
    this.messageHelperProvider = ToastHelperFactory.create(context);
    this.presenterMembersInjector = SubTopicPresenterInjector.create();
    // Bridges the dependency component: each get asks DataManagerComponent for the repository and
    // rejects a null result.
    this.dataManagerProvider = new Factory() {
      // The builder's component is copied into this field once, when the provider is built.
      private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

      public MallDataRepository provideDataManager() {
        return Preconditions.checkNotNull(
            dataManagerComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provideDataManager();
      }
    };

    this.containerViewProvider = ContainerViewFactory.create(builder.module);
    // The presenter provider takes the members injector, repository and view providers, so those
    // fields must already be assigned above.
    this.presenterProvider =
        SubTopicPresenterFactory.create(
            presenterMembersInjector, dataManagerProvider, containerViewProvider);
    // The loading dialog needs no field injection, hence the no-op injector; it shares the cached
    // context.
    this.loadingDialogProvider = LoadingDialog_Factory.create(MembersInjectors.noOp(), context);
    this.activityMembersInjector =
        SubTopicActivityMembersInjector.create(
            messageHelperProvider, presenterProvider, loadingDialogProvider);
  }

  @Override
  public Context getContext() {
    return context.get();
  }

  @Override
  public void inject(final SubTopicActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubTopicModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    public SubTopicActivityComponent build() {
      // Both dependencies are required. A missing one fails fast with an IllegalStateException
      // naming its class.
      if (module == null) {
        throw new IllegalStateException(SubTopicModule.class.getCanonicalName() + ' ' +
                                        "must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + ' ' +
                                        "must be set");
      }
      return new DaggerSubTopicActivityComponent(this);
    }

    public Builder dataManagerComponent(final DataManagerComponent dataManagerComponent) {
      // Null is rejected here, when the setter is called, rather than later at build.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }

    public Builder subTopicModule(final SubTopicModule subTopicModule) {
      this.module = Preconditions.checkNotNull(subTopicModule);
      return this;
    }
  }
}
