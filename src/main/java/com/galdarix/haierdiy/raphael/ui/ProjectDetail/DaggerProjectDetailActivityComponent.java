/*
 * Builds the per-activity object graph for the project detail screen. The Builder needs both a
 * ProjectDetailModule and a DataManagerComponent; initialize then chains providers so the
 * presenter gets the data manager from the parent component and the activity as its view, and
 * inject hands that presenter to the activity's field. The activity Context is cached per
 * component through DoubleCheck, while the presenter provider has no such wrapper.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProjectDetailActivityComponent implements ProjectDetailActivityComponent {
    private MembersInjector<ProjectDetailPresenter> presenterMembersInjector;

    private Provider<DataManager> dataManagerProvider;

    private Provider<ProjectDetailActivityContract.ContainerView> containerViewProvider;

    private Provider<ProjectDetailPresenter> presenterProvider;

    private MembersInjector<ProjectDetailActivity> activityMembersInjector;

    private Provider<Context> contextProvider;

    private DaggerProjectDetailActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Passed into PresenterFactory so the presenter's @Inject method runs after construction.
        this.presenterMembersInjector = PresenterMembersInjector.create();

        // Bridges the parent component: each get asks dataManagerComponent and throws
        // NullPointerException if it returns null.
        this.dataManagerProvider =
                new Factory<DataManager>() {
                    private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

                    @Override
                    public DataManager get() {
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The view provider yields the module's activity, so the presenter reports back to the
        // same activity being injected.
        this.containerViewProvider = ContainerViewFactory.create(builder.module);

        // Wires the presenter from its members injector, the data manager and the view, in that
        // order.
        this.presenterProvider =
                PresenterFactory.create(
                        presenterMembersInjector, dataManagerProvider, containerViewProvider);

        this.activityMembersInjector = ProjectDetailActivityMembersInjector.create(presenterProvider);

        // DoubleCheck keeps the first context it gets, so getContext returns one instance per
        // component, in line with @PerActivity.
        this.contextProvider =
                DoubleCheck.provider(ActivityContextFactory.create(builder.module));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(ProjectDetailActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ProjectDetailModule module;

        private DataManagerComponent dataManagerComponent;

        private Builder() {}

        public ProjectDetailActivityComponent build() {
            // A missing setter call fails here with the missing type's name; the setters
            // themselves already reject null arguments.
            if (module == null) {
                throw new IllegalStateException(ProjectDetailModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(
                        DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProjectDetailActivityComponent(this);
        }

        public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }

        public Builder module(ProjectDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
