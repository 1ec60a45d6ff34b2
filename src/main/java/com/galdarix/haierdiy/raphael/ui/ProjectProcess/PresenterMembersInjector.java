/*
 * Completes a presenter after construction by calling its attachPresenter, which hands the
 * presenter to its view through setPresenter.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<ProjectProcessPresenter> {
    @Override
    public void injectMembers(ProjectProcessPresenter instance) {
        // A null presenter is rejected with NullPointerException. injectAttachPresenter below
        // skips this check, so a null there fails on the call itself.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.attachPresenter();
        }
    }

    public static MembersInjector<ProjectProcessPresenter> create() {
        return new PresenterMembersInjector();
    }

    public static void injectAttachPresenter(ProjectProcessPresenter instance) {
        instance.attachPresenter();
    }
}
