/*
 * Error callback for batchDelDesignerAttention. It ignores the Throwable it receives and shows a
 * fixed message through the view's handleMessage, with the flag set to false.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import rx.functions.Action1;

final class DeleteErrorAction implements Action1 {
  private final MineActivityPresenter presenter;

  private DeleteErrorAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new DeleteErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage("删除失败，请检查网络后重新尝试！",false);
  }
}
