/*
 * Implements OrderPayActivityComponent in the Dagger style. The Builder requires a
 * DataManagerComponent, and initialize wraps it in a provider of MallDataRepository. inject passes
 * that provider to OrderPayActivityMembersInjector, which fills the activity's dataManager field.
 * Each inject asks the data manager component again, so no repository is cached here.
 */
package com.galdarix.diy.mall.ui.pay;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderPayActivityComponentImpl implements OrderPayActivityComponent {
    /**
     * Calls dataManagerComponent.getDataManager on every get and rejects a null result.
     */
    private Provider<MallDataRepository> dataManagerProvider;

    private MembersInjector<OrderPayActivity> membersInjector;

    private OrderPayActivityComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.dataManagerProvider =
                new Factory<MallDataRepository>() {
                    // Captured once in initialize, so the component keeps the data manager
                    // component it was built with.
                    private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

                    @Override
                    public MallDataRepository get() {
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.membersInjector = OrderPayActivityMembersInjector.create(dataManagerProvider);
    }

    @Override
    public void inject(OrderPayActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DataManagerComponent dataManagerComponent;

        private Builder() {
        }

        /**
         * build throws IllegalStateException when setDataManagerComponent was never called.
         */
        public OrderPayActivityComponent build() {
            if (dataManagerComponent == null) {
                throw new IllegalStateException(
                        DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new OrderPayActivityComponentImpl(this);
        }

        public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
            // A null argument is rejected here, at set time, not in build.
            this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }
    }
}
