/*
 * Builds the object graph for the shopping cart screen from a ShoppingCartModule, which holds the
 * activity, and a DataManagerComponent. initialize wires the providers in dependency order. inject
 * then fills the activity's presenter, lazy loading dialog and toast helper from that graph. Of
 * these providers, only the Context one is cached. Presenter, dialog and toast helper are built
 * anew each time they are requested.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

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

public final class ShoppingCartComponentImpl implements ShoppingCartActivityComponent {

    private Provider<ToastHelper> toasterProvider;
    private MembersInjector<ShoppingCartPresenter> presenterMembersInjector;
    private MembersInjector<ShoppingCartActivity> activityMembersInjector;

    private Provider<ShoppingCartPresenter> presenterProvider;
    private Provider<Context> contextProvider;
    private Provider<ShoppingCartContract.ContainerView> containerViewProvider;
    private Provider<MallDataRepository> dataManagerProvider;
    private Provider<LoadingDialog> loadingDialogProvider;


    /**
     * build() has already checked that both module and dataManagerComponent are set, so initialize
     * can read them without null checks.
     */
    private ShoppingCartComponentImpl(ShoppingCartComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static ShoppingCartComponentBuilder builder() {
        return new ShoppingCartComponentBuilder();
    }

    /**
     * Order matters: each provider is assigned before any provider that takes it as an argument.
     * For example, presenterProvider needs presenterMembersInjector, dataManagerProvider and
     * containerViewProvider assigned first, or it would capture null.
     */
    private void initialize(final ShoppingCartComponentBuilder builder) {

        this.presenterMembersInjector =
                PresenterMembersInjector.create();

        // This provider captures the parent component once and asks it for the repository on every
        // get(). A null result is rejected with NullPointerException.
        this.dataManagerProvider =
                new Factory() {
                    private final DataManagerComponent dataManagerComponent =
                            builder.dataManagerComponent;

                    public MallDataRepository provideDataManager() {
                        return Preconditions.checkNotNull(
                                this.dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }

                    @Override
                    public Object get() {
                        return provideDataManager();
                    }
                };

        this.containerViewProvider =
                ContainerViewProviderFactory.create(builder.module);

        // The presenter factory is unscoped, so each inject call creates a fresh presenter and
        // calls attachPresenter on it.
        this.presenterProvider =
                PresenterFactory.create(
                        presenterMembersInjector, dataManagerProvider, containerViewProvider);

        // DoubleCheck caches the first Context it returns. The loading dialog, the toast helper
        // and getContext therefore share one instance, matching the module's @PerActivity scope.
        this.contextProvider =
                DoubleCheck.provider(ContextProviderFactory.create(builder.module));

        // noOp injects no fields into LoadingDialog; the dialog depends only on the cached
        // Context.
        this.loadingDialogProvider =
                LoadingDialog_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.toasterProvider =
                ToastHelperFactory.create(contextProvider);

        // Built last because it depends on the presenter, loading dialog and toast providers
        // created above.
        this.activityMembersInjector =
                ShoppingCartMembersInjector.create(presenterProvider, loadingDialogProvider, toasterProvider);
    }

    @Override
    public Context getContext() {
        // Returns the cached activity Context held by the DoubleCheck provider.
        return contextProvider.get();
    }

    @Override
    public void inject(ShoppingCartActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once, and build() throws
     * IllegalStateException if either input was never set.
     */
    public static final class ShoppingCartComponentBuilder {
        private ShoppingCartModule module;

        private DataManagerComponent dataManagerComponent;

        private ShoppingCartComponentBuilder() {
        }

        public ShoppingCartActivityComponent build() {
            if (module == null) {
                // The message names the missing class through getCanonicalName, so the error says
                // which setter was skipped.
                throw new IllegalStateException(ShoppingCartModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new ShoppingCartComponentImpl(this);
        }

        public ShoppingCartComponentBuilder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }

        public ShoppingCartComponentBuilder setModule(ShoppingCartModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
