/*
 * Captures List<ProductSelectSpec> as a full type so selectProduct can read "$.data.attrItems" as
 * typed specs despite erasure.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class GoodsDetailPresenter$2 extends TypeRef<List<ProductSelectSpec>> {
    final GoodsDetailPresenter presenter;

    GoodsDetailPresenter$2(GoodsDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
