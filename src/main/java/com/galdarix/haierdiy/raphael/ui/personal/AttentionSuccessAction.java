/*
 * Success callback that MineActivityPresenter.loadPage uses after a deletion. Like
 * AttentionInfoAction, it casts the emitted item to JsonPathReader and renders it with the view's
 * generateAttentionInfo.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class AttentionSuccessAction implements Action1 {
  private final MineActivityPresenter presenter;

  private AttentionSuccessAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new AttentionSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.generateAttentionInfo((JsonPathReader) o);
  }
}
