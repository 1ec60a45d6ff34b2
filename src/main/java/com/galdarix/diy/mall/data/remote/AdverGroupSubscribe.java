package com.galdarix.diy.mall.data.remote;

import com.galdarix.diy.util.JsonPathReader;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

/**
 * Parses the body at subscribe time. On $.success it emits the list at $.data.result, otherwise it
 * errors with $.msg. It calls onCompleted after emitting the list.
 */
final class AdverGroupSubscribe implements Observable.OnSubscribe {
    private final MallRemoteDataSource owner;

    private final ResponseBody response;

    private AdverGroupSubscribe(MallRemoteDataSource owner, ResponseBody response) {
        this.owner = owner;
        this.response = response;
    }

    public static Observable.OnSubscribe create(MallRemoteDataSource owner, ResponseBody response) {
        return new AdverGroupSubscribe(
			owner,
			response
			);
    }

    @Override
    public void call(Object observer) {
        Subscriber subscriber;
        subscriber = (Subscriber) observer;
        final JsonPathReader jsonPathReader = JsonPathReader.create(owner.gson).parseStream(response.byteStream());
        boolean b = jsonPathReader.readBoolean("$.success");
        if (b) {
            subscriber.onNext(jsonPathReader.readList("$.data.result", new AdverGroupTypeToken(owner)));
            subscriber.onCompleted();
        } else {
            subscriber.onError(new RuntimeException(jsonPathReader.readString("$.msg")));
        }
    }
}
