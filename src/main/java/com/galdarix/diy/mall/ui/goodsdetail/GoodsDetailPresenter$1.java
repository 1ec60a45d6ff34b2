/*
 * Captures the full type List<ProductTopic> so getProductTopic can read "$.data.result" as a typed
 * topic list despite erasure.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.galdarix.diy.mall.data.model.ProductTopic;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class GoodsDetailPresenter$1 extends TypeRef<List<ProductTopic>> {
    final GoodsDetailPresenter presenter;

    GoodsDetailPresenter$1(GoodsDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
