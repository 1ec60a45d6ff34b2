/*
 * Wires the order detail screen with hand-built Dagger providers. The module supplies the context
 * and the container view, and DataManagerComponent supplies the repository. These feed a presenter
 * provider, which in turn feeds the activity's members injector. initialize builds each provider
 * after the ones it depends on. inject then fills the activity's toast helper, loading dialog and
 * presenter fields. A component can only be made through Builder, which requires both inputs.
 */
package com.galdarix.diy.mall.ui.orderdetail;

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

public final class DaggerOrderDetailActivityComponent implements OrderDetailActivityComponent {
    private Provider<Context> appContext;
    private Provider<ToastHelper> toasterProvider;
    private Provider<LoadingDialog> loadingDialogProvider;
    private MembersInjector<OrderDetailActivity> activityMembersInjector;
    private MembersInjector<OrderDetailPresenter> presenterMembersInjector;
    private Provider<MallDataRepository> dataManagerProvider;
    private Provider<OrderDetailContract.ContainerView> containerViewProvider;
    private Provider<OrderDetailPresenter> presenterProvider;

    private DaggerOrderDetailActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck caches the first result, so every dependent in this component shares one
        // context instance.
        this.appContext = dagger.internal.DoubleCheck.provider(ModuleContextFactory.create(builder.activityModule));

        this.toasterProvider = ToastHelperFactory.create(this.appContext);

        // LoadingDialog has no members to inject, hence the no-op injector; it is built from the
        // shared context.
        this.loadingDialogProvider =
                LoadingDialog_Factory.create(MembersInjectors.noOp(), this.appContext);

        // Handed to the presenter factory so that Dagger can run the presenter's @Inject method
        // registerPresenter after construction.
        this.presenterMembersInjector = OrderDetailPresenterMembersInjector.create();

        this.dataManagerProvider =
                new Factory<MallDataRepository>() {
                    // The builder's value is captured when this provider is created, so later
                    // changes to the builder do not reach it.
                    private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

                    @Override
                    public MallDataRepository get() {
                        return provideDataManager();
                    }

                    public MallDataRepository provideDataManager() {
                        // Every get asks the component again. A null result throws
                        // NullPointerException, because getDataManager is not marked nullable.
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.containerViewProvider = ModuleContainerViewFactory.create(builder.activityModule);

        // Needs dataManagerProvider and containerViewProvider, so it must stay after both
        // assignments; moving it earlier would pass null providers.
        this.presenterProvider =
                OrderDetailPresenterFactory.create(
                        presenterMembersInjector, dataManagerProvider, containerViewProvider);

        // Built last because it depends on the presenter, toast and dialog providers.
        this.activityMembersInjector =
                OrderDetailActivityMembersInjector.create(
                        toasterProvider, loadingDialogProvider, presenterProvider);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        // The activity's injected fields stay unset until this runs.
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private OrderDetailModule activityModule;

        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one fails here with IllegalStateException instead of
         * later inside a provider.
         */
        public OrderDetailActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(
                        DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderDetailActivityComponent(this);
        }

        /**
         * checkNotNull rejects null at once, so build only ever sees a set module.
         */
        public Builder activityModule(OrderDetailModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
