/*
 * Dagger module built around one MallFragment: it supplies the fragment itself as the
 * ContainerView and the fragment's Context, marked ActivityContext and scoped PerActivity.
 */
package com.galdarix.diy.mall.ui.mall;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MallFragmentModule {
  private static final String TAG = MallFragmentModule.class.getSimpleName();

  private MallFragment fragment;

  public MallFragmentModule(MallFragment fragment) {
    this.fragment = fragment;
  }

  @ActivityContext
  @PerActivity
  @Provides Context provideContext() {
    // Returns null while the fragment is not attached, which ContextFactory.provide then rejects.
    return fragment.getContext();
  }

  @Provides
  MallFragmentContract.ContainerView provideContainerView() {
    return fragment;
  }
}
