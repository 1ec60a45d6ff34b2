/*
 * Dagger component implementation for MessageActivity, created through Builder, which requires a
 * DataManagerComponent before build succeeds.
 */
package com.galdarix.diy.haierdiy.ui.message;

import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerMessageActivityComponent implements MessageActivityComponent {

    private DaggerMessageActivityComponent(Builder builder) {
        assert builder != null;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MessageActivity fragment) {
        // Hands the activity to a no-op members injector, so inject sets no fields on it.
        MembersInjectors.noOp().injectMembers(fragment);
    }

    public static final class Builder {
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        public MessageActivityComponent build() {
            // Calling build without setDataManagerComponent throws IllegalStateException naming
            // the missing component type.
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageActivityComponent(this);
        }

        public Builder setDataManagerComponent(DataManagerComponent component) {
            // A null component is rejected here with a NullPointerException instead of waiting for
            // build.
            this.dataManagerComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
