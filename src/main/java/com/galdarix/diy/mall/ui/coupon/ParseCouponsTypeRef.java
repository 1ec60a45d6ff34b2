/*
 * Keeps List<CouponModel> as a JsonPath TypeRef so ParseCouponsFunc's read yields coupon models.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class ParseCouponsTypeRef extends TypeRef<List<CouponModel>> {

    final CouponPresenter presenter;

    ParseCouponsTypeRef(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
