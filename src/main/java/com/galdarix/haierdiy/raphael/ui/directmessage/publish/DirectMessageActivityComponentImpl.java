/*
 * Implements the component. The builder requires a DataManagerComponent, and construction wires a
 * provider that asks that component for a DataManager into the members injector that inject uses.
 * Each get on the provider calls getDataManager again, so this component holds no DataManager of
 * its own.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.publish;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectMessageActivityComponentImpl implements DirectMessageActivityComponent {
    private MembersInjector<DirectMessageActivity>
            directMessageActivityMembersInjector;

    private Provider<DataManager> dataManagerProvider;

    private DirectMessageActivityComponentImpl(DirectMessageActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DirectMessageActivityComponentBuilder builder() {
        return new DirectMessageActivityComponentBuilder();
    }

    private void initialize(final DirectMessageActivityComponentBuilder builder) {
        this.dataManagerProvider =
                new Factory<DataManager>() {
                    // Captured once when initialize runs, so later changes to the builder do not
                    // affect this component.
                    private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

                    public DataManager provide() {
                        // A null DataManager from the dependency fails here with a
                        // NullPointerException carrying this message, instead of being injected.
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                    @Override public DataManager get() {
                        return provide();
                    }
                };
        this.directMessageActivityMembersInjector =
                DirectMessageActivityMembersInjector.create(dataManagerProvider);
    }

    @Override
    public void inject(DirectMessageActivity activity) {
        directMessageActivityMembersInjector.injectMembers(activity);
    }

    public static final class DirectMessageActivityComponentBuilder {

        private DataManagerComponent dataManagerComponent;

        private DirectMessageActivityComponentBuilder() {
        }

        public DirectMessageActivityComponent build() {
            // build throws IllegalStateException if setDataManagerComponent was never called, so
            // the dependency is required.
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }

            return new DirectMessageActivityComponentImpl(this);
        }

        public DirectMessageActivityComponentBuilder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
            // Passing null throws at once rather than at build time.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
