/*
 * Emits the designer list read from one JSON response and then completes, once for each
 * subscriber.
 */
package com.galdarix.diy.mall.ui.attention;

import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class RequestOnSubscribe implements Observable.OnSubscribe {
    private final AttentionPresenter presenter;
    private final JsonPathReader designers;

    private RequestOnSubscribe(AttentionPresenter presenter, JsonPathReader designers) {
        this.presenter = presenter;
        this.designers = designers;
    }

    public static Observable.OnSubscribe create(AttentionPresenter presenter, JsonPathReader designers) {
        return new RequestOnSubscribe(presenter, designers);
    }

    /**
     * The incoming object is the subscriber. readList runs during subscription, so a failure there
     * reaches the subscriber only if readList throws. onCompleted follows the single onNext.
     */
    public void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        // emits the designer list found under data.result of the response
        subscriber.onNext(
                designers.readList("$.data.result", new TypeRef<List<Designer>>() {}));
        subscriber.onCompleted();
    }
}
