/*
 * Error callback for the agree-stop request: casts the RxJava error item to Throwable and passes
 * it to handleMessage on the presenter's view, read at call time.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import rx.functions.Action1;

final class PresenterAgreeErrorAction implements Action1 {
  private final ProjectProcessPresenter presenter;

  private PresenterAgreeErrorAction(ProjectProcessPresenter preserer) {
    this.presenter = preserer;
  }

  public static Action1 create(ProjectProcessPresenter presen) {
    return new PresenterAgreeErrorAction(presen);
  }

  @Override
  public void call(Object error) {
    presenter.view.handleMessage((Throwable) error);
  }
}
