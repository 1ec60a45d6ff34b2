/*
 * Carries List of ShopProduct as a generic TypeRef, which parseOrderInfo uses to read shop product
 * entries as detail rows.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.jayway.jsonpath.TypeRef;

import java.util.List;

class ShopProductListTypeRef extends TypeRef<List<OrderDetailPresenter.ShopProduct>> {
    final OrderDetailPresenter presenter;

    ShopProductListTypeRef(OrderDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
