package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the detail page's objects. The builder takes the module and the data-manager component,
 * initialize builds the providers, and inject sets the activity's presenter. Each presenter built
 * through the chain gets the data manager and the module's activity as its view, then calls
 * attachPresenter so the view holds it. getContext returns the module's context, fetched once and
 * reused.
 */
public final class DetailOriginalityComponentImpl implements DetailOriginalityActivityComponent {
    private MembersInjector<DetailOriginalityActivity> activityMembersInjector;

    private Provider<Context> contextProvider;

    private MembersInjector<DetailOriginalityPresenter> membersInjector;

    private Provider<DataManager> dataManagerProvider;

    private Provider<DetailOriginalityActivityContract.ContainerView> containerViewProvider;

    private Provider<DetailOriginalityPresenter> presenterProvider;

    /**
     * Reached only through Builder.build, which has already checked both inputs.
     */
    private DetailOriginalityComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order follows dependency. The presenter provider needs the members injector, the
        // data-manager provider and the view provider first, and the activity injector needs the
        // presenter provider.
        this.membersInjector = PresenterMembersInjector.create();

        // The anonymous factory copies the builder's data-manager component when it is created.
        // Every get asks that component again and rejects a null result.
        this.dataManagerProvider =
                new Factory<DataManager>() {
                    private final DataManagerComponent dataManagerComponent =
                            builder.dataManagerComponent;

                    @Override
                    public DataManager get() {
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.containerViewProvider = ContainerViewProviderFactory.create(builder.module);

        this.presenterProvider =
                PresenterFactory.create(
                    membersInjector,
                    dataManagerProvider,
                    containerViewProvider);

        // The presenter provider is not scoped, so each inject call builds a new presenter, and
        // that presenter attaches itself to the view.
        this.activityMembersInjector = ActivityMembersInjector.create(presenterProvider);
        // Scoped provider: the activity context is created once per component
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextProviderFactory.create(builder.module));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(DetailOriginalityActivity activity) {
        // Delegates to the activity injector, which throws NullPointerException on a null
        // activity.
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DetailOriginalityModule module;
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        /**
         * Both setters must be called before build; if either is missing, build throws
         * IllegalStateException naming that type.
         */
        public DetailOriginalityActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                    DetailOriginalityModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(
                    DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DetailOriginalityComponentImpl(this);
        }

        public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
            // A null argument is rejected here at once, so build's null checks only catch a setter
            // that was never called.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }

        public Builder module(DetailOriginalityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
