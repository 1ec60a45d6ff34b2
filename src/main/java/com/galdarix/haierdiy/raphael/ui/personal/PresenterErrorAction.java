/*
 * Error callback for getDesignerAttentionForPersonal. It casts the item to Throwable and passes it
 * to the view's handleMessage(Throwable).
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final MineActivityPresenter presenter;

  private PresenterErrorAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage((Throwable) o);
  }
}
