/*
 * Wires up the project process screen. A Builder collects a ProjectProcessModule and a
 * DataManagerComponent, build checks that both are set, and initialize chains the providers.
 * Injecting an activity then creates a presenter from the DataManager and the activity's
 * ContainerView and stores it in the activity. getContext returns the module's activity, created
 * once per component and then reused. Providers must be set up in dependency order inside
 * initialize, since each later one captures the earlier ones.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectProcessComponentImpl implements ProjectProcessActivityComponent {
    private Provider<Context> provideContextProvider;
    private Provider<DataManager> provideDataManagerProvider;
    private Provider<ProjectProcessActivityContract.ContainerView> provideContainerViewProvider;
    private MembersInjector<ProjectProcessPresenter> projectProcessPresenterMembersInjector;
    private Provider<ProjectProcessPresenter> projectProcessPresenterProvider;
    private MembersInjector<ProjectProcessActivity> projectProcessActivityMembersInjector;

    private ProjectProcessComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // the context binding is scoped to the activity
        this.provideContextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));

        // Adapts the parent component's getDataManager to a Provider, asking it on each get and
        // rejecting a null result.
        this.provideDataManagerProvider = new Factory<DataManager>() {
            // The parent component is captured when this component is built, so the provider holds
            // on to that one DataManagerComponent.
            private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;
            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This provider is not scoped, so each presenter build asks the module again, and the
        // module returns its activity each time.
        this.provideContainerViewProvider = ContainerViewFactory.create(builder.module);

        this.projectProcessPresenterMembersInjector = PresenterMembersInjector.create();
        // The presenter provider is also unscoped, so each activity injection builds a new
        // presenter.
        this.projectProcessPresenterProvider = PresenterFactory.create(projectProcessPresenterMembersInjector, provideDataManagerProvider, provideContainerViewProvider);

        this.projectProcessActivityMembersInjector = ActivityMembersInjector.create(projectProcessPresenterProvider);
    }

    @Override
    public Context getContext() {
        return provideContextProvider.get();
    }

    @Override
    public void inject(ProjectProcessActivity projectProcessActivity) {
        projectProcessActivityMembersInjector.injectMembers(projectProcessActivity);
    }

    public static final class Builder {
        private ProjectProcessModule module;
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        public ProjectProcessActivityComponent build() {
            // Both dependencies are required. A missing one fails here with IllegalStateException
            // naming its class, rather than failing later inside a provider.
            if (module == null) {
                throw new IllegalStateException(ProjectProcessModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new ProjectProcessComponentImpl(this);
        }

        public Builder module(ProjectProcessModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder dataManager(DataManagerComponent component) {
            this.dataManagerComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
