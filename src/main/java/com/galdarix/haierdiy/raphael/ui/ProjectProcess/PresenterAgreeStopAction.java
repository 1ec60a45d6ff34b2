/*
 * Success callback for the agree-stop request: casts each emitted item to JsonPathReader and hands
 * it to the view's showDesignerAgreeStopResult, reading the view from the presenter at call time.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterAgreeStopAction implements Action1 {
  private final ProjectProcessPresenter presenter;

  private PresenterAgreeStopAction(ProjectProcessPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProjectProcessPresenter prese) {
    return new PresenterAgreeStopAction(prese);
  }

  @Override
  public void call(Object result) {
    presenter.view.showDesignerAgreeStopResult((JsonPathReader) result);
  }
}
