/*
 * An OnSubscribe that, once subscribed, parses a response body as JSON with the data source's Gson
 * and emits either the banner list or an error. ResponseMapFunc creates one for each response.
 */
package com.galdarix.haierdiy.raphael.data.remote;

import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

final class ResponseOnSubscribe implements Observable.OnSubscribe {

    private final ResponseBody response;
    private final RemoteDataSource remoteDataSource;

    private ResponseOnSubscribe(RemoteDataSource remoteDataSource, ResponseBody response) {
        this.remoteDataSource = remoteDataSource;
        this.response = response;
    }

    public static Observable.OnSubscribe create(RemoteDataSource remoteDataSource, ResponseBody response) {
        return new ResponseOnSubscribe(remoteDataSource, response);
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // The body stream is read when call runs, which is at subscription time rather than when
        // the Observable is created.
        JsonPathReader rdr = JsonPathReader.create(remoteDataSource.gson)
                .parseStream(response.byteStream());
        // The server reports success under either "isSuccess" or "success"
        if (rdr.readBoolean("$.isSuccess") || rdr.readBoolean("$.success")) {
            // The anonymous TypeRef keeps the List<BannerInfo> type for the reader, and the single
            // onNext is followed by onCompleted. Otherwise the error's message is the $.msg
            // string.
            subscriber.onNext(rdr.read("$.data.banners", new TypeRef<List<BannerInfo>>() {
            }));
            subscriber.onCompleted();
        } else
            subscriber.onError(new RuntimeException(rdr.readString("$.msg")));
    }
}
