/*
 * Error callback for getOriginalityListForPersonal. It casts the item to Throwable and passes it
 * to the view's handleMessage(Throwable) overload.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import rx.functions.Action1;

final class OriginalityErrorAction implements Action1 {
  private final MineActivityPresenter presenter;

  private OriginalityErrorAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new OriginalityErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage((Throwable) o);
  }
}
