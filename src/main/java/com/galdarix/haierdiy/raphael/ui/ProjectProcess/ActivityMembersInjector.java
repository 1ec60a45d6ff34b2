/*
 * Supplies a ProjectProcessActivity with its presenter. Each injection asks the held provider for
 * a ProjectProcessPresenter and stores it in the activity's presenter field. The static
 * injectPresenter does the same without an injector instance and without the null check.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<ProjectProcessActivity> {
    private final Provider<ProjectProcessPresenter> presenterProvider;

    public ActivityMembersInjector(Provider<ProjectProcessPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProjectProcessActivity instance) {
        // A null activity fails fast with NullPointerException before the provider is asked, so no
        // presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<ProjectProcessActivity> create(Provider<ProjectProcessPresenter> presenterProvider) {
        return new ActivityMembersInjector(presenterProvider);
    }

    public static void injectPresenter(ProjectProcessActivity instance, Provider<ProjectProcessPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
