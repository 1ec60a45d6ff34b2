/*
 * Backs loadUserProperty. UserPropertyFunc wraps each response body in one of these, and the body
 * is read through a JsonPathReader configured with the data source's shared Gson.
 */
package com.galdarix.diy.mall.data.remote;

import com.galdarix.diy.mall.data.model.UserProperty;
import com.galdarix.diy.util.JsonPathReader;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

/**
 * Parses the body at subscribe time. On $.success it emits $.data as UserProperty, otherwise it
 * errors with $.msg. It calls onCompleted after emitting it.
 */
final class UserPropertySubscribe implements Observable.OnSubscribe {
    private final MallRemoteDataSource owner;

    private final ResponseBody response;

    private UserPropertySubscribe(MallRemoteDataSource owner, ResponseBody response) {
        this.owner = owner;
        this.response = response;
    }

    public static Observable.OnSubscribe create(MallRemoteDataSource owner, ResponseBody response) {
        return new UserPropertySubscribe(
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
        final JsonPathReader jsonPathReader1 = JsonPathReader.create(owner.gson).parseStream(response.byteStream());
        boolean readBoolean = jsonPathReader1.readBoolean("$.success");
        if (readBoolean) {
            // UserProperty is not generic, so a plain Class is enough to map the $.data object and
            // no TypeRef is needed.
            subscriber.onNext(jsonPathReader1.read("$.data", UserProperty.class));
            subscriber.onCompleted();
        } else {
            // Only a false $.success reaches here. The stream ends with this error, and
            // onCompleted is not called.
            subscriber.onError(new RuntimeException(jsonPathReader1.readString("$.msg")));
        }
    }
}
