/*
 * Builds and runs the injection graph for OriginalityTypeActivity. The Builder needs a
 * DataManagerComponent. build creates the component, and initialize wraps that dependency in a
 * provider and hands it to the members injector. inject then sets the activity's fields through
 * the injector. setDataManagerComponent must be called before build.
 */
package com.galdarix.haierdiy.raphael.ui.originality.type;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOriginalityTypeActivityComponent implements OriginalityTypeActivityComponent {
    private MembersInjector<OriginalityTypeActivity> membersInjector;
    private Provider<DataManager> dataManagerProvider;

    private DaggerOriginalityTypeActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The provider asks the dependency component on every get, so the data manager is fetched
        // when injection happens, not when the component is built.
        this.dataManagerProvider = new Factory<DataManager>() {
            private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

            @Override
            public DataManager get() {
                // A null from getDataManager fails here instead of leaving the activity with a
                // null field.
                return Preconditions.checkNotNull(
                        dataManagerComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.membersInjector = OriginalityTypeActivity_MembersInjector.create(dataManagerProvider);
    }

    @Override
    public void inject(OriginalityTypeActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        public OriginalityTypeActivityComponent build() {
            // Fails fast when the required dependency was never set.
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOriginalityTypeActivityComponent(this);
        }

        public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
            // A null argument is rejected here, before build can be reached.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
