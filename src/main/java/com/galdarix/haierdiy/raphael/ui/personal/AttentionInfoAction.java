/*
 * Success callback for the presenter's attention-list request. It casts each emitted item to
 * JsonPathReader and passes it to the view's generateAttentionInfo, reaching the view through the
 * presenter's package-private field.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class AttentionInfoAction implements Action1 {
  private final MineActivityPresenter presenter;

  private AttentionInfoAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new AttentionInfoAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.generateAttentionInfo((JsonPathReader) o);
  }
}
