package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory<MineDirectMessageFragmentContract.ContainerView> {
    private final MineDirectMessageFragmentModule module;
    public ContainerViewFactory(MineDirectMessageFragmentModule module)
    {
        assert module !=null;
        this.module = module;
    }

    public static Factory<MineDirectMessageFragmentContract.ContainerView> create(
            MineDirectMessageFragmentModule module
    ){
        return new ContainerViewFactory(module);
    }
    @Override
    public MineDirectMessageFragmentContract.ContainerView get() {
        return provideContainerView();
    }
    public static MineDirectMessageFragmentContract.ContainerView provideContainerViewFromModule(MineDirectMessageFragmentModule module){
        return module.provideContainerView();
    }
    public MineDirectMessageFragmentContract.ContainerView provideContainerView(){
        return Preconditions.checkNotNull(
                module.provideContainerView(),
                "Cannot return null from a non-@Nullable @Provides method")
        ;
    }
}
