/*
 * Dagger members injector that fills a MainActivity's presenter and messageHandler fields from two
 * providers; the static proxies each set one field, for callers that inject the fields separately.
 */
package com.galdarix.diy.haierdiy.ui.main;

import com.galdarix.diy.mall.data.api.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<ToastHelper> secondaryProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider, Provider<ToastHelper> secondaryProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider
        // shows up later, when injectMembers calls get on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert secondaryProvider != null;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every injection asks both providers again, so a second call replaces both fields with
        // whatever the providers return at that moment.
        instance.presenter = presenterProvider.get();
        instance.messageHandler = secondaryProvider.get();
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider, Provider<ToastHelper> secondaryProvider) {
        return new MainActivityMembersInjector(presenterProvider, secondaryProvider);
    }

    public static void proxyInjectPresenter(MainActivity instance, Provider<MainPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void proxyInjectSecondary(MainActivity instance, Provider<ToastHelper> secondaryProvider) {
        instance.messageHandler = secondaryProvider.get();
    }
}
