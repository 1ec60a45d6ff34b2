/*
 * Supplies the body of an Observable built from this OnSubscribe. Each subscription calls the
 * presenter's processKeyword with the keyword and type captured at creation and subscribes the new
 * subscriber to the Observable it returns, so that method decides what the subscriber receives.
 * The work runs once per subscription, so subscribing twice runs it twice.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.Observable;
import rx.Subscriber;

final class PublishSubscribeAction implements Observable.OnSubscribe {
    private final PublishOriginalityPresenter presenter;
    private final String keyword;
    private final String type;

    private PublishSubscribeAction(PublishOriginalityPresenter presenter, String keyword, String type) {
        this.presenter = presenter;
        this.keyword = keyword;
        this.type = type;
    }

    public static Observable.OnSubscribe create(PublishOriginalityPresenter presenter, String keyword, String type) {
        return new PublishSubscribeAction(presenter, keyword, type);
    }

    @Override
    public void call(Object subscriber) {
        PublishOriginalityPresenter.processKeyword(this.presenter, this.keyword, this.type).unsafeSubscribe((Subscriber) subscriber);
    }
}
