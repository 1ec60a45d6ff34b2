/*
 * Carries the generic type List of DeliveryAddress.ListAddress into JsonPath reads, so that
 * parseAddressList can have readList bind each entry as an address.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class AddressListTypeRef extends TypeRef<List<DeliveryAddress.ListAddress>> {
    final OrderDetailPresenter presenter;

    AddressListTypeRef(OrderDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
