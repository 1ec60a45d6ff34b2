/*
 * Used by loadCoupon to read $.data.result from the JsonPathReader as a List<CouponModel>, with
 * ParseCouponsTypeRef carrying the element type.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class ParseCouponsFunc implements Func1 {

    private final CouponPresenter presenter;

    private ParseCouponsFunc(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CouponPresenter presenter) {
        return new ParseCouponsFunc(presenter);
    }

    @Override
    public Object call(Object reader) {
        JsonPathReader jsonPath = (JsonPathReader) reader;
        return jsonPath.read("$.data.result", new ParseCouponsTypeRef(presenter));
    }
}
