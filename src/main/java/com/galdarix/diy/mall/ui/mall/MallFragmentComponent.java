/*
 * Declares the Dagger component for the mall fragment. It depends on DataManagerComponent for the
 * repository, installs MallFragmentModule, exposes the activity context and injects MallFragment.
 */
package com.galdarix.diy.mall.ui.mall;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = {MallFragmentModule.class})
public interface MallFragmentComponent {

    @ActivityContext
    Context getContext();

    void inject(MallFragment fragment);
}
