/*
 * Runs the presenter's @Inject method after construction, which is how the presenter registers
 * itself with its view.
 */
package com.galdarix.diy.mall.ui.attention;

import dagger.MembersInjector;

public final class AttentionPresenter_MembersInjector implements MembersInjector {

    public void injectMembersImpl(AttentionPresenter instance) {
        if(instance == null) {
            // A null presenter is rejected before attachToView could throw less clearly.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.attachToView();
        }
    }

    /**
     * Does the same without the null check.
     */
    public static void injectAttach(AttentionPresenter instance) {
        instance.attachToView();
    }

    public static MembersInjector<AttentionPresenter> create() {
        return new AttentionPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectMembersImpl((AttentionPresenter)instance);
    }
}
