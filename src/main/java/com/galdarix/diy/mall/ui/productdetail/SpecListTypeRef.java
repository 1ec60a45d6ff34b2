/*
 * TypeRef subclass carrying List<ProductSelectSpec>, so selectProduct's read of attrItems yields
 * spec objects with their element type.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class SpecListTypeRef extends TypeRef<List<ProductSelectSpec>> {
    final ProductDetailPresenter presenter;
    SpecListTypeRef(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
