package com.galdarix.diy.mall.ui.orderdetail;

import com.jayway.jsonpath.TypeRef;

import java.util.List;

/**
 * Keeps the full generic type so JsonPath can turn the product list into ShopProduct objects.
 */
class OrderDetailPresenter$1 extends TypeRef<List<OrderDetailPresenter.ShopProduct>> {
    final OrderDetailPresenter presenter;

    OrderDetailPresenter$1(OrderDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
