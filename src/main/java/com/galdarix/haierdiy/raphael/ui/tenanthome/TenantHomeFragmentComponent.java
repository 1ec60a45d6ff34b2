/*
 * Dagger component for TenantHomeFragment, scoped @PerActivity and built on DataManagerComponent
 * plus TenantHomeFragmentModule; inject fills the fragment's @Inject fields, and getContext
 * exposes the @ActivityContext Context.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = TenantHomeFragmentModule.class)
public interface TenantHomeFragmentComponent {
    @ActivityContext
    Context getContext();

    void inject(TenantHomeFragment fragment);
}
