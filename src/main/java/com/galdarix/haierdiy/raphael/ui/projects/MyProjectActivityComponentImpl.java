/*
 * Builds the injection graph for MyProjectActivity by hand. The builder requires both a
 * ProjectActivityModule and a DataManagerComponent. initialize wires providers so that injecting
 * an activity supplies a ProjectPresenter made from the data manager and the module's container
 * view. Only the context provider is wrapped in DoubleCheck, so it alone returns one cached
 * instance per component.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProjectActivityComponentImpl implements MyProjectActivityComponent {
    private Provider<MyProjectActivityContract.ContainerView> containerViewProvider;
    private Provider<Context> contextProvider;
    private Provider<DataManager> dataManagerProvider;
    private MembersInjector<ProjectPresenter> presenterMembersInjector;
    private Provider<ProjectPresenter> presenterProvider;
    private MembersInjector<MyProjectActivity> membersInjector;

    private MyProjectActivityComponentImpl(Builder builder) {
        // The assert only runs when assertions are enabled. build is the only caller and always
        // passes its own builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.presenterMembersInjector = ProjectPresenterMembersInjector.create();
        // Adapts the dependency component into a Provider. Each get calls getDataManager again and
        // throws NullPointerException on a null result.
        this.dataManagerProvider = new Factory<DataManager>() {
            private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(this.dataManagerComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The container view comes from the module, which was constructed around the activity.
        this.containerViewProvider = ContainerViewFactory.create(builder.module);


        // Both providers passed here must already be assigned, so this step has to follow the two
        // above.
        this.presenterProvider = ProjectPresenterFactory.create(presenterMembersInjector, dataManagerProvider,
                containerViewProvider);

        // inject uses this injector to fill the activity's presenter field.
        this.membersInjector = MyProjectActivityMembersInjector.create(presenterProvider);
        // DoubleCheck keeps the first context it gets, so repeated getContext calls return the
        // same object.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ProjectActivityContextFactory.create(builder.module));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(MyProjectActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ProjectActivityModule module;
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. A missing one throws IllegalStateException naming its
         * class.
         */
        public MyProjectActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ProjectActivityModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(
                        DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new MyProjectActivityComponentImpl(this);
        }

        public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
            // Null is rejected at once here, so build only has to catch values that were never
            // set.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }

        public Builder module(ProjectActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
