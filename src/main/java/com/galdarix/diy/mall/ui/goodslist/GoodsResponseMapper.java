/*
 * Adapts an RxJava Func1 mapping step: each JsonPathReader that passes through is handed to the
 * presenter's onResponseMapping, and that method's return value becomes the emitted item.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class GoodsResponseMapper implements Func1 {
  private final GoodsListPresenter presenter;

  private GoodsResponseMapper(GoodsListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(GoodsListPresenter presenter) {
    return new GoodsResponseMapper(presenter);
  }

  @Override
  public Object call(Object o) {
    // The input must be a JsonPathReader, or the cast throws.
    return presenter.onResponseMapping((JsonPathReader) o);
  }
}
