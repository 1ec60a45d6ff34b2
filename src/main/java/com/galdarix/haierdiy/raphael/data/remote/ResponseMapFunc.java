/*
 * A Func1 for flatMap that wraps each incoming ResponseBody in an Observable driven by a
 * ResponseOnSubscribe.
 */
package com.galdarix.haierdiy.raphael.data.remote;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

final class ResponseMapFunc implements Func1 {

    private final RemoteDataSource remoteDataSource;

    private ResponseMapFunc(RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public static Func1 create(RemoteDataSource remoteDataSource) {
        return new ResponseMapFunc(remoteDataSource);
    }

    /**
     * The raw types force this cast, and an input that is not a ResponseBody throws
     * ClassCastException.
     */
    @Override
    public Object call(Object o) {
        return Observable.create(ResponseOnSubscribe.create(remoteDataSource, (ResponseBody) o));
    }
}
