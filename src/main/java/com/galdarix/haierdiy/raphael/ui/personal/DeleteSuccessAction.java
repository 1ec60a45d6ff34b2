/*
 * Success callback for batchDelDesignerAttention. It ignores the emitted item and calls the
 * presenter's loadPage(1), so the attention list is fetched again starting from the first page.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import rx.functions.Action1;

final class DeleteSuccessAction implements Action1 {
  private final MineActivityPresenter presenter;

  private DeleteSuccessAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new DeleteSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.loadPage(1);
  }
}
