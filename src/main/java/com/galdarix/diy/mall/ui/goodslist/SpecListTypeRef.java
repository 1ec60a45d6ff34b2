/*
 * Subclasses TypeRef so JsonPath can recover the type List<Spec> at runtime; it also holds the
 * presenter it was created with.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.jayway.jsonpath.TypeRef;

import java.util.List;

class SpecListTypeRef extends TypeRef<List<GoodsListPresenter.Spec>> {
    final GoodsListPresenter presenter;

    SpecListTypeRef(GoodsListPresenter presenter) {
        this.presenter = presenter;
    }
}
