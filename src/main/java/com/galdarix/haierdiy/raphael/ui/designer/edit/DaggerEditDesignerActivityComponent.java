/*
 * Implements EditDesignerActivityComponent. The Builder must receive a DataManagerComponent before
 * build, and initialize wraps it in a provider that asks it for a DataManager on every get and
 * throws if the answer is null. That provider backs ActivityMembersInjector, so inject(activity)
 * sets the activity's dataManager field.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditDesignerActivityComponent implements EditDesignerActivityComponent {
    private Provider<DataManager> dataManagerProvider;

    private MembersInjector<EditDesignerActivity> activityInjector;

    private DaggerEditDesignerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The component is captured when initialize runs, so later calls on the Builder don't
        // affect this provider.
        this.dataManagerProvider = new Factory<DataManager>() {
            private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.activityInjector = ActivityMembersInjector.create(dataManagerProvider);
    }

    @Override
    public void inject(EditDesignerActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        public EditDesignerActivityComponent build() {
            // Building without calling dataManager fails here rather than later at injection.
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditDesignerActivityComponent(this);
        }

        public Builder dataManager(DataManagerComponent dataManagerComponent) {
            // A null component is rejected at once by checkNotNull.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
