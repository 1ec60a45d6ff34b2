/*
 * A Dagger-style factory that builds a new ShareHelper on each get() from the Activity its
 * provider supplies. Nothing is cached, so each call yields a separate helper and dialog.
 */
package com.galdarix.diy.haierdiy.helper;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareHelperFactory implements Factory {
    private final Provider<Activity> activityProvider;

    public ShareHelperFactory(Provider<Activity> activityProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public ShareHelper get() {
        return newInstance();
    }

    public static Factory<ShareHelper> create(Provider<Activity> activityProvider) {
        return new ShareHelperFactory(activityProvider);
    }

    public ShareHelper newInstance() {
        return new ShareHelper(activityProvider.get());
    }
}
