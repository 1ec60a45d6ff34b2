/*
 * Turns the raw ResponseBody that flatMap passes in from loadBanners into an Observable backed by
 * BannerSubscribe, so the body is parsed only when that Observable is subscribed.
 */
package com.galdarix.diy.mall.data.remote;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

final class BannerListFunc implements Func1 {
    private final MallRemoteDataSource owner;

    private BannerListFunc(MallRemoteDataSource owner) {
        this.owner = owner;
    }

    public static Func1 create(MallRemoteDataSource owner) {
        return new BannerListFunc(owner);
    }

    @Override
    public Object call(Object body) {
        return Observable
			.create(BannerSubscribe.create(
				owner,
				(ResponseBody) body
				));
    }
}
