package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

//私信列表模块

@Module
public class MineDirectMessageFragmentModule {
    private static final String logTag = MineDirectMessageFragmentModule.class.getSimpleName();
    private MineDirectMessageFragment fragment;
    public MineDirectMessageFragmentModule(MineDirectMessageFragment fragment){
        this.fragment = fragment;
    }
    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext(){
        return fragment.getContext();
    }
    @Provides
    MineDirectMessageFragmentContract.ContainerView provideContainerView(){
        return fragment;
    }
}
