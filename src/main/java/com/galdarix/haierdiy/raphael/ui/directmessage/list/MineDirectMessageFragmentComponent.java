package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

/**
 * 私信列表组件
 */
@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = MineDirectMessageFragmentModule.class)
public interface MineDirectMessageFragmentComponent {
    void inject(MineDirectMessageFragment fragment);

    @ActivityContext
    Context getContext();
}
