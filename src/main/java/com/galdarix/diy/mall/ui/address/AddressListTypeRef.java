/*
 * Captures the generic type List<DeliveryAddress.ListAddress> in a TypeRef so that loadAddresses
 * can read $.data.result into that list type.
 */
package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class AddressListTypeRef extends TypeRef<List<DeliveryAddress.ListAddress>> {
	final SelectAddressActivity activity;

	AddressListTypeRef(SelectAddressActivity activity) {
		super();
		this.activity = activity;
	}
}
