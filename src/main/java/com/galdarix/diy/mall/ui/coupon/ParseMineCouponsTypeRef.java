/*
 * Keeps List<CouponModel> as a JsonPath TypeRef so ParseMineCouponsFunc's read returns coupon
 * models it can update.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class ParseMineCouponsTypeRef extends TypeRef<List<CouponModel>> {

    final CouponPresenter presenter;

    ParseMineCouponsTypeRef(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
