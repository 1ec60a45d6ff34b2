package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.model.CouponModel;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

/**
 * Keeps the full generic type so JsonPath can turn the coupon list into CouponModel objects.
 */
class OrderDetailPresenter$2 extends TypeRef<List<CouponModel>> {
    final OrderDetailPresenter presenter;

    OrderDetailPresenter$2(OrderDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
