/*
 * Error callback for the group products request; the Throwable goes to the view's handleMessage,
 * so a failed page load surfaces the same way as other request failures.
 */
package com.galdarix.diy.mall.ui.mall;

import rx.functions.Action1;

final class GroupProductionsErrorConsumer implements Action1 {

  private final MallPresenter presenter;

  private GroupProductionsErrorConsumer(MallPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MallPresenter presenter) {
    return new GroupProductionsErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage((Throwable) o);
  }
}
