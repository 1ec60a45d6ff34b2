/*
 * Adapts a source Observable into an OnSubscribe that hands each subscriber straight to the source
 * through unsafeSubscribe; RxQueryHelper.buildFirstObservable wraps its table-change stream with
 * it.
 */
package com.galdarix.diy.util;

import rx.Observable;
import rx.Subscriber;

/**
 * 订阅源Observable
 */
final class FirstOnSubscribe implements Observable.OnSubscribe {
    private final Observable source;

    private FirstOnSubscribe(Observable source) {
        this.source = source;
    }

    public static Observable.OnSubscribe wrap(Observable observable) {
        return new FirstOnSubscribe(observable);
    }

    public void call(Object subscriber) {
        source.unsafeSubscribe((Subscriber) subscriber);
    }
}
