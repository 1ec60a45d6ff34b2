/*
 * Used by getCouponByShopAndUser to turn the shop coupon response, given as a JsonPathReader, into
 * the List<CouponModel> found at $.data.result.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class ParseCouponsByShopFunc implements Func1 {
    private final CouponPresenter presenter;

    private ParseCouponsByShopFunc(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CouponPresenter presenter) {
        return new ParseCouponsByShopFunc(presenter);
    }

    @Override
    public Object call(Object reader) {
        JsonPathReader jsonPath = (JsonPathReader) reader;
        return jsonPath.read("$.data.result", new ParseCouponsByShopTypeRef(presenter));
    }
}
