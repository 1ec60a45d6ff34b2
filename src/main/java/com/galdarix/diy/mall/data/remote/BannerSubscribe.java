/*
 * Turns one banner response body into a single List<BannerInfo> emission or an error. It reads the
 * body through a JsonPathReader built on the data source's shared Gson.
 */
package com.galdarix.diy.mall.data.remote;

import com.galdarix.diy.util.JsonPathReader;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

/**
 * Parses the body only when subscribed. Success emits the banners and failure emits a
 * RuntimeException carrying $.msg. Success then calls onCompleted.
 */
final class BannerSubscribe implements Observable.OnSubscribe {
    private final MallRemoteDataSource owner;

    private final ResponseBody response;

    private BannerSubscribe(MallRemoteDataSource owner, ResponseBody response) {
        this.owner = owner;
        this.response = response;
    }

    public static Observable.OnSubscribe create(MallRemoteDataSource owner, ResponseBody response) {
        return new BannerSubscribe(
			owner,
			response
			);
    }

    @Override
    public void call(Object observer) {
        Subscriber subscriber;
        subscriber = (Subscriber) observer;
        // OkHttp lets a response body's stream be consumed only once, so a second subscription to
        // the same Observable cannot read the body again.
        final JsonPathReader jsonPathReader = JsonPathReader.create(owner.gson).parseStream(response.byteStream());
        // Only a true $.success leads to onNext; false sends the error path.
        boolean b = jsonPathReader.readBoolean("$.success");
        if (b) {
            // The list comes from $.data.banners, and BannerTypeToken supplies the generic element
            // type BannerInfo.
            subscriber.onNext(jsonPathReader.readList("$.data.banners", new BannerTypeToken(owner)));
            subscriber.onCompleted();
        } else {
            // No onCompleted follows onError, because under the Rx contract either one ends the
            // stream.
            subscriber.onError(new RuntimeException(jsonPathReader.readString("$.msg")));
        }
    }
}
