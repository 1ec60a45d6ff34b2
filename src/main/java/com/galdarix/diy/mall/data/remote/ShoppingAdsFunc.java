/*
 * Turns the raw ResponseBody that flatMap passes in from loadShoppingHomeAds into an Observable
 * backed by ServerResponseSubscribe, so parsing waits until that Observable is subscribed.
 */
package com.galdarix.diy.mall.data.remote;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

final class ShoppingAdsFunc implements Func1 {
    private final MallRemoteDataSource owner;

    private ShoppingAdsFunc(MallRemoteDataSource owner) {
        this.owner = owner;
    }

    public static Func1 create(MallRemoteDataSource owner) {
        return new ShoppingAdsFunc(owner);
    }

    @Override
    public Object call(Object body) {
        return Observable
			.create(ServerResponseSubscribe.create(
				owner,
				(ResponseBody) body
				));
    }
}
