/*
 * Turns a topic response into one flat list in which each top-level topic is followed by its
 * direct replies, and each reply is tagged with its parent's id. Example: parent A with children
 * a1 and a2, then parent B with none, gives [A, a1, a2, B]. Only one level is flattened; the
 * children's own item lists stay nested.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 话题数据拉平
 */
final class FlattenTopicsFunc implements Func1<JsonPathReader, List<ProductTopic>> {
    private final ProductDetailPresenter presenter;
    private FlattenTopicsFunc(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    public static Func1<JsonPathReader, List<ProductTopic>> create(ProductDetailPresenter presenter) {
        return new FlattenTopicsFunc(presenter);
    }
    @Override
    public List<ProductTopic> call(JsonPathReader path) {
        List<ProductTopic> parents = path.readList("$.data.result", new TypeRef<List<ProductTopic>>() { });
        List<ProductTopic> merged = new ArrayList<>();
        for (ProductTopic next : parents) {
            merged.add(next);
            if (next.getItem() != null && next.getItem().size() > 0) {
                for (ProductTopic child : next.getItem()) {
                    child.setRealParentId(next.getId());
                }
                merged.addAll(next.getItem());
            }
        }
        return merged;
    }
}
