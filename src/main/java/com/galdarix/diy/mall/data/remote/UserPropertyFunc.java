/*
 * Turns the raw ResponseBody that flatMap passes in from loadUserProperty into an Observable
 * backed by UserPropertySubscribe, so the body is parsed only when that Observable is subscribed.
 */
package com.galdarix.diy.mall.data.remote;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

final class UserPropertyFunc implements Func1 {
    private final MallRemoteDataSource owner;

    private UserPropertyFunc(MallRemoteDataSource owner) {
        this.owner = owner;
    }

    public static Func1 create(MallRemoteDataSource owner) {
        return new UserPropertyFunc(owner);
    }

    @Override
    public Object call(Object body) {
        return Observable
			.create(UserPropertySubscribe.create(
				owner,
				(ResponseBody) body
				));
    }
}
