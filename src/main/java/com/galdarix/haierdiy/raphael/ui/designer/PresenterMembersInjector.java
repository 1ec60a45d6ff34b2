/*
 * Performs the member-injection step for DesignerPresenter, which here means only calling
 * attachToView. The instance method rejects a null presenter with a NullPointerException, while
 * injectPresenter calls attachToView without that check.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<DesignerPresenter> {

    public static MembersInjector<DesignerPresenter> create() {
        return new PresenterMembersInjector();
    }

    public static void injectPresenter(DesignerPresenter instance) {
        instance.attachToView();
    }

    @Override
    public void injectMembers(DesignerPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attachToView();
    }
}
