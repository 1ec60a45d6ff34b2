/*
 * Dagger component for MineActivity's lifetime that combines DataManagerComponent with
 * MineActivityModule. It exposes the activity context qualified by ActivityContext and injects the
 * activity's fields.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = MineActivityModule.class)
public interface MineActivityComponent {

    @ActivityContext
    Context getContext();

    void inject(MineActivity activity);
}
