/*
 * Subclassing TypeRef keeps List<ProductTopic> readable at runtime for JsonPath; the presenter is
 * only stored.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.mall.data.model.ProductTopic;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class ProductTopicListTypeRef extends TypeRef<List<ProductTopic>> {

  final SubTopicPresenter presenter;

  ProductTopicListTypeRef(SubTopicPresenter presenter) {
    this.presenter = presenter;
  }
}
