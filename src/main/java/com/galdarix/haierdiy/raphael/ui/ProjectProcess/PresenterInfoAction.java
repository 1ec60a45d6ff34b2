/*
 * Success callback for the project process info request: casts the emitted item to JsonPathReader
 * and passes it to the view's showProjectProcessInfo. Any other item type throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterInfoAction implements Action1 {
  private final ProjectProcessPresenter presenter;

  private PresenterInfoAction(ProjectProcessPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProjectProcessPresenter presen) {
    return new PresenterInfoAction(presen);
  }

  @Override
  public void call(Object reader) {
    presenter.view.showProjectProcessInfo((JsonPathReader) reader);
  }
}
