/*
 * Adapts a source Observable into an OnSubscribe that forwards each subscriber to the source
 * through unsafeSubscribe; RxQueryHelper.buildListObservable wraps its table-change stream with
 * it.
 */
package com.galdarix.diy.util;

import rx.Observable;
import rx.Subscriber;

/**
 * 订阅源Observable
 */
final class ListOnSubscribe implements Observable.OnSubscribe {

    private final Observable source;

    private ListOnSubscribe(Observable source) {
        this.source = source;
    }

    public static Observable.OnSubscribe wrap(Observable observable) {
        return new ListOnSubscribe(observable);
    }

    public void call(Object subscriber) {
        source.unsafeSubscribe((Subscriber) subscriber);
    }
}
