/*
 * Raw Action1 that passes each emitted update result to the presenter's handleUpdated.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterUpdateAction implements Action1 {
  private final ListActivityPresenter presenter;

  private PresenterUpdateAction(ListActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ListActivityPresenter presenter) {
    return new PresenterUpdateAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast is unchecked, so any value that is not a JsonPathReader throws ClassCastException
    // here.
    presenter.handleUpdated((JsonPathReader) p1);
  }
}
