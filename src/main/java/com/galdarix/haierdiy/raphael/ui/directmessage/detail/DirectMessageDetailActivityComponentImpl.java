/*
 * Implements the detail screen's component. The Builder must receive a non-null
 * DataManagerComponent before build; without it, build throws IllegalStateException. initialize
 * wraps that component in a provider that calls getDataManager on each get and rejects a null
 * result. It then hands the provider to the members injector, which inject delegates to.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectMessageDetailActivityComponentImpl implements
        DirectMessageDetailActivityComponent {
    private Provider<DataManager> dataManagerProvider;
    private MembersInjector<DirectMessageDetailActivity> directMessageDetailActivityMembersInjector;

    private DirectMessageDetailActivityComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The component is copied into a final field of this factory, so later calls to the
        // builder's setter do not affect it.
        this.dataManagerProvider = new Factory<DataManager>() {
            private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(
                        dataManagerComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.directMessageDetailActivityMembersInjector =
                DirectMessageDetailMembersInjector.create(dataManagerProvider);
    }

    @Override
    public void inject(DirectMessageDetailActivity activity) {
        directMessageDetailActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        public DirectMessageDetailActivityComponent build() {
            // Catches a builder whose setter was never called; that is the only way the field can
            // still be null.
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DirectMessageDetailActivityComponentImpl(this);
        }

        public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
            // checkNotNull fails at once on null, so a value stored here is always non-null.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
