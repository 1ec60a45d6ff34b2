/*
 * Sets DesignerActivity.presenter from a Provider<DesignerPresenter>, asking the provider once per
 * injection, so each call installs a fresh presenter when the provider is a PresenterFactory. The
 * instance method refuses a null activity; the static injectActivity takes the provider as an
 * argument instead of using the stored one.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignerActivityInjector implements MembersInjector<DesignerActivity> {
    private final Provider<DesignerPresenter> presenterProvider;

    public DesignerActivityInjector(Provider<DesignerPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DesignerActivity> create(
        Provider<DesignerPresenter> presenterProvider) {
        return new DesignerActivityInjector(presenterProvider);
    }

    public static void injectActivity(DesignerActivity instance,
                                      Provider<DesignerPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(DesignerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
