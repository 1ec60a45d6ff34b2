/*
 * Rx OnSubscribe that captures a presenter and a JsonPathReader when created; each subscription
 * hands both, together with the new Subscriber, to the presenter's emitTopics.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.util.JsonPathReader;

import rx.Observable;
import rx.Subscriber;

final class DetailSubscribe implements Observable.OnSubscribe {

    private final SubTopicPresenter presenter;
    /**
     * Fixed per instance, so every subscription to the resulting Observable is given this same
     * reader.
     */
    private final JsonPathReader detail;

    private DetailSubscribe(SubTopicPresenter presenter, JsonPathReader detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    public static Observable.OnSubscribe create(SubTopicPresenter presenter, JsonPathReader detail) {
        return new DetailSubscribe(presenter, detail);
    }

    @Override
    public void call(Object o) {
        SubTopicPresenter.emitTopics(this.presenter, detail, (Subscriber)o);
    }
}
