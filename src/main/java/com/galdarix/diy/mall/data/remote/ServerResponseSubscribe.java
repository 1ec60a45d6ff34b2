/*
 * Parses a response body at subscribe time. When $.success is true it emits one ServerResponse
 * built from 1L and the $.data value turned into a string, then completes. Otherwise it signals a
 * RuntimeException carrying $.msg. ShoppingAdsFunc creates it for loadShoppingHomeAds.
 */
package com.galdarix.diy.mall.data.remote;

import com.galdarix.diy.mall.data.model.ServerResponse;
import com.galdarix.diy.util.JsonPathReader;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

final class ServerResponseSubscribe implements Observable.OnSubscribe {
    private final MallRemoteDataSource owner;

    private final ResponseBody response;

    private ServerResponseSubscribe(MallRemoteDataSource owner, ResponseBody response) {
        this.owner = owner;
        this.response = response;
    }

    public static Observable.OnSubscribe create(MallRemoteDataSource owner, ResponseBody response) {
        return new ServerResponseSubscribe(
			owner,
			response
			);
    }

    @Override
    public void call(Object observer) {
        Subscriber subscriber;
        subscriber = (Subscriber) observer;
        // OkHttp lets a response body's stream be read only once, so each instance of this class
        // supports a single subscription.
        final JsonPathReader jsonPathReader = JsonPathReader.create(owner.gson).parseStream(response.byteStream());
        boolean b = jsonPathReader.readBoolean("$.success");
        if (b) {
            // $.data is not mapped to a model here but passed on as the string from its
            // toString(), which leaves its structure for the consumer to read.
            subscriber.onNext(new ServerResponse(1L, jsonPathReader.read("$.data").toString()));
            subscriber.onCompleted();
        } else {
            subscriber.onError(new RuntimeException(jsonPathReader.readString("$.msg")));
        }
    }
}
