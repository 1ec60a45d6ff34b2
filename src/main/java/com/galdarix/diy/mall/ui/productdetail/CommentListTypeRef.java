/*
 * Carries the List<ProductComment> type as a TypeRef subclass, so a JSON path read can rebuild
 * comment lists with their element type.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.mall.data.model.ProductComment;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class CommentListTypeRef extends TypeRef<List<ProductComment>> {
    final ProductDetailPresenter presenter;
    CommentListTypeRef(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
