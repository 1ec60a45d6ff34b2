/*
 * Error callback for getWorksListForPersonal. It casts the item to Throwable and hands it to the
 * view's handleMessage overload that takes a Throwable.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import rx.functions.Action1;

final class WorksErrorAction implements Action1 {
  private final MineActivityPresenter presenter;

  private WorksErrorAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new WorksErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage((Throwable) o);
  }
}
