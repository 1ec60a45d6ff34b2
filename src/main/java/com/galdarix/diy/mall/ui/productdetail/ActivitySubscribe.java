/*
 * Body of an Observable of ResultEvents: each subscription passes its subscriber to the activity's
 * handleLocalData, so any events the subscriber gets come from that method, and nothing runs until
 * subscribe is called.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.event.ResultEvent;

import rx.Observable;
import rx.Subscriber;

final class ActivitySubscribe implements Observable.OnSubscribe<ResultEvent> {
    private final ProductDetailActivity activity;

    private ActivitySubscribe(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe<ResultEvent> create(final ProductDetailActivity activity)
    {
        return new ActivitySubscribe(activity);
    }

    @Override
    public void call(Subscriber<? super ResultEvent> subscriber) {
        activity.handleLocalData(subscriber);
    }
}
