/*
 * Casts the emitted JsonPathReader and passes it to the view's showGroupPlateData, so
 * recommendation results share a rendering path with GroupPlateConsumer's output.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class RecommendationConsumer implements Action1 {

  private final MallPresenter presenter;

  private RecommendationConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new RecommendationConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.showGroupPlateData((JsonPathReader) o);
  }
}
