package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

/**
 * Keeps the full generic type so JsonPath can turn the address list into ListAddress objects.
 */
class OrderDetailPresenter$3 extends TypeRef<List<DeliveryAddress.ListAddress>> {
    final OrderDetailPresenter presenter;

    OrderDetailPresenter$3(OrderDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
