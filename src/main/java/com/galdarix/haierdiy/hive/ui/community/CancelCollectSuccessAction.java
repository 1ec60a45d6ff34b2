/*
 * Rx success callback for cancelCollect. It ignores the emitted value and tells the presenter's
 * view to update its local data through changeLocalData.
 */
package com.galdarix.haierdiy.hive.ui.community;

import rx.functions.Action1;

final class CancelCollectSuccessAction implements Action1 {
  private final CommunityPresenter presenter;

  private CancelCollectSuccessAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new CancelCollectSuccessAction(presenter);
  }

  @Override
  public void call(Object reader) {
    presenter.view.changeLocalData();
  }
}
