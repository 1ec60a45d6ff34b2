/*
 * Builds the object graph for the mall fragment. A builder collects a MallFragmentModule and a
 * DataManagerComponent, and build() checks both before constructing the component. The constructor
 * then wires every provider once in initialize(). inject() fills the fragment's injected fields
 * through a members injector that pulls a presenter from a provider chained on the data repository
 * and the container view. Only the context provider is wrapped in DoubleCheck, which caches its
 * first result for the life of the component.
 */
package com.galdarix.diy.mall.ui.mall;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.api.ToastHelperFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMallFragmentComponent implements MallFragmentComponent {

    private Provider<Context> contextProvider;
    private Provider<MallDataRepository> dataManagerProvider;
    private Provider<MallFragmentContract.ContainerView> containerViewProvider;
    private MembersInjector<MallPresenter> presenterMembersInjector;
    private Provider<MallPresenter> presenterProvider;
    private Provider<ToastHelper> toasterProvider;
    private MembersInjector<MallFragment> fragmentMembersInjector;

    private DaggerMallFragmentComponent(MallFragmentComponentBuilder builder) {
        // This check only runs when the JVM has assertions enabled; the private constructor is
        // reached only from build(), which never passes null.
        assert builder != null;
        initialize(builder);
    }

    public static MallFragmentComponentBuilder builder() {
        return new MallFragmentComponentBuilder();
    }

    /**
     * The order matters because each create call captures the provider references it is given at
     * that moment. The data manager, container view and members-injector providers must exist
     * before the presenter provider, and the context provider before the toaster provider, or a
     * null would be captured.
     */
    private void initialize(final MallFragmentComponentBuilder builder) {
        this.presenterMembersInjector = MallPresenterMembersInjector.create();
        this.dataManagerProvider =
                new Factory<MallDataRepository>() {
                    // The dependency component is captured once here, and get() asks it for the
                    // repository on every call. A null result raises a NullPointerException with
                    // the given message instead of reaching the presenter.
                    private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

                    @Override
                    public MallDataRepository get() {
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.containerViewProvider = ContainerViewFactory.create(builder.module);
        this.presenterProvider =
                MallPresenterFactory.create(
                        presenterMembersInjector, dataManagerProvider, containerViewProvider);
        // DoubleCheck makes every getContext() call and the toaster share one Context instance for
        // this component.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
        this.toasterProvider = ToastHelperFactory.create(contextProvider);
        // This injector supplies the presenter and toaster fields of the fragment.
        this.fragmentMembersInjector =
                MallFragmentMembersInjector.create(presenterProvider, toasterProvider);
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(MallFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class MallFragmentComponentBuilder {
        private MallFragmentModule module;

        private DataManagerComponent dataManagerComponent;

        private MallFragmentComponentBuilder() {}

        /**
         * Both setters must have been called before this; a missing one raises
         * IllegalStateException naming the absent type.
         */
        public MallFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(MallFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(
                        DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMallFragmentComponent(this);
        }

        /**
         * A null module is rejected at once by checkNotNull rather than at build time; calling it
         * again replaces the earlier module.
         */
        public MallFragmentComponentBuilder setModule(MallFragmentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same contract as setModule: null fails immediately, and the builder is returned for
         * chaining.
         */
        public MallFragmentComponentBuilder setDataManagerComponent(
                DataManagerComponent dataManagerComponent) {
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
