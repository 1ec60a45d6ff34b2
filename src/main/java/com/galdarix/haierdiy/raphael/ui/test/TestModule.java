/*
 * Supplies the fragment it wraps, both as the MVP view and as the source of the context; factories
 * in the same package call its package-private methods.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TestModule {

    private static final String TAG = TestModule.class.getSimpleName();
    private DesignCenterTestFragment fragment;

    public TestModule(DesignCenterTestFragment fragment){
        this.fragment = fragment;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        // Read once per component, since the context provider caches it. If the fragment is not
        // yet attached, getContext returns null and ContextFactory's null check throws.
        return fragment.getContext();
    }

    @Provides
    TestConstract.View provideView() {
        // Returns the same fragment on every call, so each presenter built by PresenterFactory
        // binds to this one instance.
        return fragment;
    }
}
