/*
 * Success callback for getOriginalityListForPersonal. It casts each emitted item to JsonPathReader
 * and gives it to the view's generateMineOriginalityInfo.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class OriginalityInfoAction implements Action1 {
  private final MineActivityPresenter presenter;

  private OriginalityInfoAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new OriginalityInfoAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.generateMineOriginalityInfo((JsonPathReader) o);
  }
}
