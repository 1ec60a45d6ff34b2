/*
 * Raw Action1 that passes each emitted delete result to the presenter's handleDeleted.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterDeleteAction implements Action1 {
  private final ListActivityPresenter presenter;

  private PresenterDeleteAction(ListActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ListActivityPresenter presenter) {
    return new PresenterDeleteAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast is unchecked, so any value that is not a JsonPathReader throws ClassCastException
    // here.
    presenter.handleDeleted((JsonPathReader) p1);
  }
}
