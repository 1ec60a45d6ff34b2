/*
 * Success callback for requestGroupDataByGroupId: the emitted JsonPathReader is cast and passed to
 * the view's showGroupPlateData, reached through the presenter's package-private view field.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class GroupPlateConsumer implements Action1 {

  private final MallPresenter presenter;

  private GroupPlateConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new GroupPlateConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.showGroupPlateData((JsonPathReader) o);
  }
}
