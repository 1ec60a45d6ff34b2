/*
 * Members injector for SubTopicPresenter whose only injection step is calling attach() on the
 * instance; the factory runs it right after construction.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import dagger.MembersInjector;

public final class SubTopicPresenterInjector implements MembersInjector<SubTopicPresenter> {

    public SubTopicPresenterInjector() {
    }

    public static MembersInjector<SubTopicPresenter> create() {
        return new SubTopicPresenterInjector();
    }

    public static void inject(SubTopicPresenter instance) {
        instance.attach();
    }

    @Override
    public void injectMembers(SubTopicPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(SubTopicPresenter presenterInstance) {
        // A null instance is rejected with a descriptive NullPointerException before attach() is
        // reached.
        if (presenterInstance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        presenterInstance.attach();
    }
}
