/*
 * Raw Action1 that forwards each emitted error to the presenter's handleCancelError.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import rx.functions.Action1;

final class PresenterCancelErrorAction implements Action1 {
  private final ListActivityPresenter presenter;

  private PresenterCancelErrorAction(ListActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ListActivityPresenter presenter) {
    return new PresenterCancelErrorAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast is unchecked, so a payload that is not a Throwable throws ClassCastException.
    presenter.handleCancelError((Throwable) p1);
  }
}
