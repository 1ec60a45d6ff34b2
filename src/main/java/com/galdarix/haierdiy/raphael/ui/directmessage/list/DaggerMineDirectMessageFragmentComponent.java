package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineDirectMessageFragmentComponent implements MineDirectMessageFragmentComponent {
    private Provider<Context> contextProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<MineDirectMessageFragmentContract.ContainerView> containerViewProvider;

    private MembersInjector<MineDirectMessagePresenter> presenterMembersInjector;

    private Provider<MineDirectMessagePresenter> presenterProvider;

    private MembersInjector<MineDirectMessageFragment> fragmentMembersInjector;

    private DaggerMineDirectMessageFragmentComponent(Builder builder) {
        assert builder !=null;
        initialize(builder);
    }
    public static Builder builder(){
        return new Builder();
    }
    private void initialize(final Builder builder){
        this.presenterMembersInjector
                = PresenterMembersInjector.create();

        this.dataManagerProvider =
                new Factory<DataManager>(){
                    private final DataManagerComponent dataManagerComponent;
                    {
                       this.dataManagerComponent = builder.dataManagerComponent;
                    }
                    @Override
                    public DataManager get() {
                        return Preconditions.checkNotNull(dataManagerComponent.getDataManager(),"Cannot return null from a non-@Nullable component method");
                    }
                };
        this.containerViewProvider = ContainerViewFactory.create(builder.module);
        this.presenterProvider = PresenterFactory.create(
                presenterMembersInjector,dataManagerProvider,containerViewProvider);

        this.fragmentMembersInjector = FragmentMembersInjector.create(
                presenterProvider
        );
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
    }


    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(MineDirectMessageFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder{
        private MineDirectMessageFragmentModule module;
        private DataManagerComponent dataManagerComponent;
        private Builder(){

        }
        public MineDirectMessageFragmentComponent build(){
            if (module ==null) {
                throw new IllegalStateException(MineDirectMessageFragmentModule.class
                        .getCanonicalName()+" must be set");
            }
            if (dataManagerComponent ==null) {
                throw new IllegalStateException(DataManagerComponent.class
                        .getCanonicalName() + " must be set");

            }
            return new DaggerMineDirectMessageFragmentComponent(this);
        }

        public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
            this.dataManagerComponent =Preconditions.checkNotNull(dataManagerComponent);
            return this;
        }

        public Builder setModule(MineDirectMessageFragmentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

}
