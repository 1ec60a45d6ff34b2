/*
 * Builds the product detail activity's dependency graph from a DataManagerComponent and an
 * ActivityModule, both supplied through Builder. initialize wires the providers in dependency
 * order: the data repository and the container view feed the presenter provider, and that feeds
 * the activity injector. inject fills an activity through this chain. getContext returns one
 * cached Context for the component's lifetime.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 依赖注入组件实现
 */
public final class DaggerProductDetailActivityComponent implements ProductDetailActivityComponent {
    /**
     * Each of these fields is set only once, in initialize, and is not reassigned afterwards.
     */
    private MembersInjector<ProductDetailPresenter> presenterMembersInjector;
    private Provider<MallDataRepository> dataManagerProvider;
    private Provider<ProductDetailContract.ContainerView> containerViewProvider;
    private Provider<ProductDetailPresenter> presenterProvider;
    private MembersInjector<ProductDetailActivity> activityMembersInjector;
    private Provider<Context> contextProvider;

    private DaggerProductDetailActivityComponent(Builder builder) {
        // The assert runs only when assertions are enabled; build() passes itself here, so builder
        // is not null on that path.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.presenterMembersInjector = PresenterMembersInjector.create();
        // Each get() asks the DataManagerComponent again rather than caching the result, and a
        // null repository throws NullPointerException with the message below.
        this.dataManagerProvider = new Factory<MallDataRepository>() {
            private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

            public MallDataRepository provideDataManager() {
                return Preconditions.checkNotNull(
                        dataManagerComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public MallDataRepository get() {
                return provideDataManager();
            }
        };
        this.containerViewProvider = ContainerViewProviderFactory.create(builder.module);
        // Must follow the three assignments above, because the presenter factory receives those
        // fields and would get nulls if it were built earlier.
        this.presenterProvider = PresenterFactory.create(presenterMembersInjector, dataManagerProvider, containerViewProvider);
        this.activityMembersInjector = ActivityMembersInjector.create(presenterProvider);
        // DoubleCheck memoizes, so the first get() creates the Context and every later call
        // returns that same instance.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextProviderFactory.create(builder.module));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(ProductDetailActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DataManagerComponent dataManagerComponent;

        private ActivityModule module;

        private Builder() {
        }

        /**
         * Both inputs are required; if either is missing, build fails here with
         * IllegalStateException instead of later during injection.
         */
        public ProductDetailActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(
                        DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProductDetailActivityComponent(this);
        }

        public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
            // Null is rejected at once with NullPointerException, so build() sees null only when
            // this setter was never called.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }

        public Builder productDetailModule(ActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
