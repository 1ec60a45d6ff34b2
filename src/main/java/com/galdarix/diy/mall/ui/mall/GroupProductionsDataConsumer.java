/*
 * Success callback for requestGroupProductsByGroupId: the emitted page of group products arrives
 * as a JsonPathReader and is handed to the view's showGroupProductionsData.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class GroupProductionsDataConsumer implements Action1 {

  private final MallPresenter presenter;

  private GroupProductionsDataConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new GroupProductionsDataConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.showGroupProductionsData((JsonPathReader) o);
  }
}
