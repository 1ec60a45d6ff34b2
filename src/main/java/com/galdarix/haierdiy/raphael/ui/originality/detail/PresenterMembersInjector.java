/*
 * The presenter's only injected member is the attachPresenter method, so injecting it means
 * telling the view about the presenter. injectMembers rejects null, while the static
 * injectPresenter does no check and would fail at the call itself.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<DetailOriginalityPresenter> {

    public static MembersInjector<DetailOriginalityPresenter> create() {
        return new PresenterMembersInjector();
    }

    @Override
    public void injectMembers(DetailOriginalityPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attachPresenter();
    }

    public static void injectPresenter(DetailOriginalityPresenter instance) {
        instance.attachPresenter();
    }
}
