/*
 * Raw Action1 that forwards each emitted error to the presenter's handleError.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final ListActivityPresenter presenter;

  private PresenterErrorAction(ListActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ListActivityPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast is unchecked, so a payload that is not a Throwable throws ClassCastException.
    presenter.handleError((Throwable) p1);
  }
}
