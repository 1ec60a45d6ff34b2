/*
 * Sets the activity's presenter field from a provider when the component injects the activity.
 * Each injection makes a fresh get, so which presenter instance arrives depends on the provider's
 * scope. injectMembers rejects a null activity, but the static injectPresenter skips that check.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<DetailOriginalityActivity> {
    private final Provider<DetailOriginalityPresenter> presenterProvider;

    public ActivityMembersInjector(Provider<DetailOriginalityPresenter> presenterProvider) {
        // The assert checks only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailOriginalityActivity> create(Provider<DetailOriginalityPresenter> presenterProvider) {
        return new ActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailOriginalityActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DetailOriginalityActivity instance, Provider<DetailOriginalityPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
