/*
 * Raw Action1 that passes each emitted value to the presenter's handleEvent.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterEventAction implements Action1 {
  private final ListActivityPresenter presenter;

  private PresenterEventAction(ListActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ListActivityPresenter presenter) {
    return new PresenterEventAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast is unchecked, so any value that is not a JsonPathReader throws ClassCastException
    // here.
    presenter.handleEvent((JsonPathReader) p1);
  }
}
