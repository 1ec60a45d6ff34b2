/*
 * Dagger module built around one TenantHomeFragment. It offers that fragment as the ContainerView
 * and offers its Context.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TenantHomeFragmentModule {

  private static final String TAG = TenantHomeFragmentModule.class.getSimpleName();
  private TenantHomeFragment fragment;

  public TenantHomeFragmentModule(TenantHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  @PerActivity
  @ActivityContext
  Context provideContext() {
    // Fragment.getContext returns null when the fragment is not attached, so the provider's null
    // check throws on first use in that state.
    return fragment.getContext();
  }

  @Provides
  TenantHomeFragmentContract.ContainerView provideContainerView() {
    return fragment;
  }
}
