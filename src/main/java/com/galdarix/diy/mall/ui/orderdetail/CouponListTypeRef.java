/*
 * Carries List of CouponModel as a generic TypeRef, so that parseCouponList can have readList bind
 * each JSON element to a CouponModel.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.model.CouponModel;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class CouponListTypeRef extends TypeRef<List<CouponModel>> {
    final OrderDetailPresenter presenter;

    CouponListTypeRef(OrderDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
