/*
 * Success callback for getWorksListForPersonal. It casts each emitted item to JsonPathReader and
 * passes it to the view's generateMineWorksInfo.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class WorksInfoAction implements Action1 {
  private final MineActivityPresenter presenter;

  private WorksInfoAction(MineActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MineActivityPresenter presenter) {
    return new WorksInfoAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.generateMineWorksInfo((JsonPathReader) o);
  }
}
