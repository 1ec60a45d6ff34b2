package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MineDirectMessagePresenter> {
    private final MembersInjector<MineDirectMessagePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<MineDirectMessageFragmentContract.ContainerView> containerViewProvider;
    public PresenterFactory(
            MembersInjector<MineDirectMessagePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<MineDirectMessageFragmentContract.ContainerView>containerViewProvider){
        assert membersInjector !=null;
        this.membersInjector=membersInjector;
        assert dataManagerProvider !=null;
        this.dataManagerProvider=dataManagerProvider;
        assert containerViewProvider !=null;
        this.containerViewProvider=containerViewProvider;

    }
    public static Factory<MineDirectMessagePresenter> create(
            MembersInjector<MineDirectMessagePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<MineDirectMessageFragmentContract.ContainerView> containerViewProvider
    ){
        return new PresenterFactory(membersInjector,dataManagerProvider,containerViewProvider);
    }
    @Override
    public MineDirectMessagePresenter get() {
        return createPresenter();
    }
    public MineDirectMessagePresenter createPresenter(){
        return MembersInjectors.injectMembers(
                membersInjector,
                new MineDirectMessagePresenter(
                        dataManagerProvider.get(),
                        containerViewProvider.get()
                ));
    }
}
