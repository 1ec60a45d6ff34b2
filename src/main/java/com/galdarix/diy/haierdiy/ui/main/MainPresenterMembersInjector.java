/*
 * Dagger members injector whose only job for MainPresenter is calling attachView; it rejects a
 * null instance with a NullPointerException, while the static proxy calls attachView without that
 * check.
 */
package com.galdarix.diy.haierdiy.ui.main;

import dagger.MembersInjector;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
    @Override
    public void injectMembers(MainPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attachView();
    }


    public static MembersInjector<MainPresenter> create() {
        return new MainPresenterMembersInjector();
    }

    public static void proxyInjectAttachView(MainPresenter instance) {
        instance.attachView();
    }
}
