/*
 * Raw Action1 that passes each emitted refresh result to the presenter's handleRefresh.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterRefreshAction implements Action1 {
  private final ListActivityPresenter presenter;

  private PresenterRefreshAction(ListActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ListActivityPresenter presenter) {
    return new PresenterRefreshAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast is unchecked, so any value that is not a JsonPathReader throws ClassCastException
    // here.
    presenter.handleRefresh((JsonPathReader) p1);
  }
}
