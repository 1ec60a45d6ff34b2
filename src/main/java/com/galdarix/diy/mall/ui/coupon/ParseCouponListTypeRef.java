/*
 * Keeps List<CouponModel> as a JsonPath TypeRef so ParseCouponListFunc's read can map the result
 * into coupon models.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class ParseCouponListTypeRef extends TypeRef<List<CouponModel>> {

    final CouponPresenter presenter;

    ParseCouponListTypeRef(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
