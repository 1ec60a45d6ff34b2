/*
 * Rx success callback that casts the emitted value to a List and hands it to the presenter's view
 * through showAdverGroup, as subscribed by MallPresenter.requestAdverGroup.
 */
package com.galdarix.diy.mall.ui.mall;

import java.util.List;

import rx.functions.Action1;

final class AdverGroupConsumer implements Action1 {

  private final MallPresenter presenter;

  private AdverGroupConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new AdverGroupConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.showAdverGroup((List) o);
  }
}
