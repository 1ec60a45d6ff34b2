/*
 * Builds the object graph for FillOrderActivity. The builder must be given a FillOrderModule and a
 * DataManagerComponent. initialize then wires the providers in dependency order: the module's
 * context and container view first, then the toast helper, loading dialog and data repository,
 * then the presenter, and finally the activity's members injector. inject fills the activity's
 * presenter, loadingDialog and toaster fields from those providers. Only the context
 * provider is wrapped in DoubleCheck.
 */
package com.galdarix.diy.mall.ui.fillorder;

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

/**
 * 使用生成的Dagger代码，生成FillOrderActivityComponent接口的代码
 *
 */
public final class FillOrderActivityComponentImpl implements FillOrderActivityComponent {
    private MembersInjector<FillOrderActivity> activityMembersInjector;
    private Provider<FillOrderPresenter> presenterProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<ToastHelper> toasterProvider;

    private Provider<MallDataRepository> dataManagerProvider;

    private Provider<Context> contextProvider;
    private Provider<FillOrderContract.ContainerView> containerViewProvider;

    private MembersInjector<FillOrderPresenter> presenterMembersInjector;

    private FillOrderActivityComponentImpl(FillOrderComponentBuilder builder) {
        // assert is checked only when assertions are enabled; the private constructor is reached
        // only through build, which already rejects missing parts.
        assert builder != null;
        initialize(builder);
    }

    public static FillOrderComponentBuilder builder() {
        return new FillOrderComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FillOrderComponentBuilder builder) {

        // DoubleCheck caches the first context, so getContext and every provider that depends on
        // it share one instance.
        this.contextProvider = DoubleCheck.provider(FillOrderModuleContextFactory.create(builder.module));

        this.toasterProvider =
                ToastHelperFactory.create(contextProvider);

        this.loadingDialogProvider =
                LoadingDialog_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.presenterMembersInjector = FillOrderPresenter_MembersInjector.create();

        // Asks the parent component for the repository on every get and throws if it returns null.
        this.dataManagerProvider =
                new Factory<MallDataRepository>() {
                    private final DataManagerComponent dataManagerComponent =
                            builder.dataManagerComponent;

                    @Override
                    public MallDataRepository get() {
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.containerViewProvider =
                FillOrderContainerViewFactory.create(builder.module);

        // The presenter provider needs the repository and container view providers, so both must
        // be assigned before this point.
        this.presenterProvider =
                FillOrderPresenterFactory.create(
                        presenterMembersInjector, dataManagerProvider, containerViewProvider);

        // Built last because it depends on the presenter provider and on the toast helper and
        // loading dialog providers above.
        this.activityMembersInjector =
                FillOrderActivity_MembersInjector.create(
                        toasterProvider, loadingDialogProvider, presenterProvider);
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(FillOrderActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class FillOrderComponentBuilder {
        private FillOrderModule module;

        private DataManagerComponent dataManagerComponent;

        private FillOrderComponentBuilder() {
        }

        /**
         * Both dependencies are required: a missing one fails here with an IllegalStateException
         * naming its class, and the setters already reject null.
         */
        public FillOrderActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(FillOrderModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new FillOrderActivityComponentImpl(this);
        }

        public FillOrderComponentBuilder setModule(FillOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public FillOrderComponentBuilder setDataManagerComponent(
                DataManagerComponent dataManagerComponent) {
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
