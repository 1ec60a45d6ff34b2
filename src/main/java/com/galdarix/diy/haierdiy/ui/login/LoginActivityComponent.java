/*
 * Per-activity Dagger component that combines DataManagerComponent's bindings with
 * LoginActivityModule. It exposes the activity-qualified Context and injects LoginActivity's
 * fields.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = LoginActivityModule.class)
public interface LoginActivityComponent {

    @ActivityContext
    Context getContext();

    void inject(LoginActivity activity);

}
