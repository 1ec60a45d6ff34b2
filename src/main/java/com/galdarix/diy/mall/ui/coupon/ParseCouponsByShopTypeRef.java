/*
 * Keeps List<CouponModel> as a JsonPath TypeRef so ParseCouponsByShopFunc can read the result into
 * coupon models.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class ParseCouponsByShopTypeRef extends TypeRef<List<CouponModel>> {

    final CouponPresenter presenter;

    ParseCouponsByShopTypeRef(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
