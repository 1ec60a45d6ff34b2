/*
 * Error callback for the project process info request: casts the error to Throwable and forwards
 * it to handleMessage on the presenter's current view.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final ProjectProcessPresenter presenter;

  private PresenterErrorAction(ProjectProcessPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProjectProcessPresenter preser) {
    return new PresenterErrorAction(preser);
  }

  @Override
  public void call(Object error) {
    presenter.view.handleMessage((Throwable) error);
  }
}
