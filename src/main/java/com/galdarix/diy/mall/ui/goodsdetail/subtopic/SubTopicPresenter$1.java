package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.mall.data.model.ProductTopic;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

class SubTopicPresenter$1 extends TypeRef<List<ProductTopic>> {

  final SubTopicPresenter presenter;

  SubTopicPresenter$1(SubTopicPresenter presenter) {
    this.presenter = presenter;
  }
}
