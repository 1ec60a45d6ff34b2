/*
 * Wires the goods-list screen's object graph. The builder takes a GoodsListModule and a
 * DataManagerComponent, the constructor builds every provider once, and inject() fills a
 * GoodsListActivity through them. The context is cached per component by DoubleCheck, so the
 * loading dialog and toast helper built from it share one Context. The repository comes from the
 * DataManagerComponent and the container view from the module; both feed the presenter, which then
 * goes through its own members injector. Both setters must be called before build(), which
 * otherwise throws.
 */
package com.galdarix.diy.mall.ui.goodslist;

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

public final class GoodsListActivityComponentImpl implements GoodsListActivityComponent {
    private Provider<Context> contextProvider;
    private Provider<LoadingDialog> loadingDialogProvider;
    private Provider<ToastHelper> toasterProvider;
    private MembersInjector<GoodsListPresenter> presenterMembersInjector;
    private Provider<MallDataRepository> dataManagerProvider;
    private Provider<GoodsListContract.ContainerView> containerViewProvider;
    private Provider<GoodsListPresenter> presenterProvider;
    private MembersInjector<GoodsListActivity> activityMembersInjector;

    private GoodsListActivityComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before the one that takes it. So contextProvider is
     * built first, and activityMembersInjector, which needs the dialog, toaster and presenter
     * providers, is built last.
     */
    private void initialize(final Builder builder) {
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
        this.loadingDialogProvider = LoadingDialog_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.toasterProvider = ToastHelperFactory.create(this.contextProvider);
        this.presenterMembersInjector = GoodsListPresenterMembersInjector.create();
        // Adapts the DataManagerComponent to a Provider; each get() asks the component again and
        // throws a NullPointerException if it returns null.
        this.dataManagerProvider = new Factory<MallDataRepository>() {
            private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

            @Override
            public MallDataRepository get() {
                return Preconditions.checkNotNull(dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.containerViewProvider = ContainerViewFactory.create(builder.module);
        this.presenterProvider = GoodsListPresenterFactory.create(presenterMembersInjector, dataManagerProvider, containerViewProvider);
        this.activityMembersInjector = GoodsListActivityMembersInjector.create(loadingDialogProvider, toasterProvider, presenterProvider);
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(GoodsListActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private GoodsListModule module;

        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        /**
         * A missing dependency fails here with an IllegalStateException naming its class, rather
         * than later during injection.
         */
        public GoodsListActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(GoodsListModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new GoodsListActivityComponentImpl(this);
        }

        public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }

        public Builder setModule(GoodsListModule goodsListModule) {
            this.module = Preconditions.checkNotNull(goodsListModule);
            return this;
        }
    }
}
