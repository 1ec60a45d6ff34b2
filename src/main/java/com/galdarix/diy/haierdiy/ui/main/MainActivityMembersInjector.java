/*
 * Dagger members injector that fills a MainActivity's presenter and toaster fields from two
 * providers; the static proxies each set one field, for callers that inject the fields separately.
 */
package com.galdarix.diy.haierdiy.ui.main;

import com.galdarix.diy.mall.data.api.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<ToastHelper> toasterProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider, Provider<ToastHelper> toasterProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider
        // shows up later, when injectMembers calls get on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every injection asks both providers again, so a second call replaces both fields with
        // whatever the providers return at that moment.
        instance.presenter = presenterProvider.get();
        instance.toaster = toasterProvider.get();
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider, Provider<ToastHelper> toasterProvider) {
        return new MainActivityMembersInjector(presenterProvider, toasterProvider);
    }

    public static void proxyInjectPresenter(MainActivity instance, Provider<MainPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void proxyInjectToaster(MainActivity instance, Provider<ToastHelper> toasterProvider) {
        instance.toaster = toasterProvider.get();
    }
}
