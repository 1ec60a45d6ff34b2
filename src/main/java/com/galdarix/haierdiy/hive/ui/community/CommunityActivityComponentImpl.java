/*
 * Builds the objects for the community screen. A Builder must get both a CommunityModule and a
 * DataManagerComponent before build() succeeds, and the constructor then wires all providers once
 * in initialize. The DataManager comes from the outer component, and the container view and
 * context come from the module. The DataManager and container view feed CommunityPresenterFactory,
 * whose provider is handed to the activity's members injector. inject(CommunityActivity) runs that
 * injector, so each injection goes through the presenter provider. getContext() reads the module's
 * context through a DoubleCheck wrapper.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.content.Context;

import com.galdarix.haierdiy.hive.data.DataManager;
import com.galdarix.haierdiy.hive.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityActivityComponentImpl implements CommunityActivityComponent {
    
    private Provider<Context> contextProvider;
    private MembersInjector<CommunityPresenter> presenterMembersInjector;
    private Provider<DataManager> dataManagerProvider;
    private Provider<CommunityActivityContract.ContainerView> containerViewProvider;
    private Provider<CommunityPresenter> presenterProvider;
    private MembersInjector<CommunityActivity> activityMembersInjector;
    
    private CommunityActivityComponentImpl(final Builder builder) {
        assert builder != null;
        initialize(builder);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Order matters here: each provider is built from fields assigned before it.
     * presenterMembersInjector, dataManagerProvider and containerViewProvider must exist before
     * presenterProvider, and presenterProvider must exist before activityMembersInjector, or the
     * factories receive null.
     */
    private void initialize(final Builder builder) {
        this.presenterMembersInjector = CommunityPresenterMembersInjector.create();
        
        this.dataManagerProvider =
                new Factory<DataManager>() {
                    // The dependency component is captured once at wiring time. Each get() then
                    // asks it for the DataManager, and checkNotNull throws NullPointerException
                    // with this message if that call returns null.
                    private final DataManagerComponent dataManagerComponent =
                            builder.dataManagerComponent;
                    
                    @Override
                    public DataManager get() {
                        return Preconditions.checkNotNull(
                                dataManagerComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        
        this.containerViewProvider =
                CommunityContainerViewFactory.create(builder.module);
        
        this.presenterProvider =
                CommunityPresenterFactory.create(presenterMembersInjector, dataManagerProvider,
                        containerViewProvider);
        
        this.activityMembersInjector =
                CommunityActivityMembersInjector.create(presenterProvider);
        
        // DoubleCheck makes the module's context factory run at most once, so every later
        // getContext() call returns that first instance.
        this.contextProvider =
                DoubleCheck.provider(
                        CommunityContextFactory.create(builder.module));
    }
    
    @Override
    public Context getContext() {
        return contextProvider.get();
    }
    
    @Override
    public void inject(CommunityActivity communityActivity) {
        activityMembersInjector.injectMembers(communityActivity);
    }
    
    public static final class Builder {
        private CommunityModule module;
        private DataManagerComponent dataManagerComponent; //dependent component
        
        private Builder() {
        }
        
        /**
         * Both setters already reject null, so these checks only catch a setter that was never
         * called. build() then fails with IllegalStateException naming the missing type.
         */
        public CommunityActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(CommunityModule.class.getCanonicalName() + " must be set");
            }
            if (dataManagerComponent == null) {
                throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
            }
            return new CommunityActivityComponentImpl(this);
        }
        
        public Builder setDataManagerComponent(DataManagerComponent component) {
            this.dataManagerComponent = Preconditions.checkNotNull(component);
            return this;
        }
        
        public Builder setModule(CommunityModule communityModule) {
            this.module = Preconditions.checkNotNull(communityModule);
            return this;
        }
    }
}
