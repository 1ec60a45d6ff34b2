/*
 * Error callback for the page reload in MineActivityPresenter.loadPage, which only runs after a
 * deletion succeeded. It discards the Throwable and shows a fixed message with the flag set to
 * false.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import rx.functions.Action1;

final class DeleteRefreshErrorAction implements Action1 {
  private final MineActivityPresenter presenter;

  private DeleteRefreshErrorAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new DeleteRefreshErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.handleMessage("删除成功，刷新列表数据失败，请退出页面后重新进入！",false);
  }
}
