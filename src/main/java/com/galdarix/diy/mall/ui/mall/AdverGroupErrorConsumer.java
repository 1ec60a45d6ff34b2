/*
 * Rx error callback for the advert group request: it casts the emitted error to Throwable and
 * passes it to the presenter's view handleMessage.
 */
package com.galdarix.diy.mall.ui.mall;

import rx.functions.Action1;

final class AdverGroupErrorConsumer implements Action1 {

  private final MallPresenter presenter;

  private AdverGroupErrorConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new AdverGroupErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage((Throwable) o);
  }
}
