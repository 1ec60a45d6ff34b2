/*
 * Rx error callback for the cancel-collection request in CommunityPresenter. It casts the emitted
 * error to Throwable and passes it to the presenter's view through handleMessage.
 */
package com.galdarix.haierdiy.hive.ui.community;

import rx.functions.Action1;

final class CancelCollectErrorAction implements Action1 {
  private final CommunityPresenter presenter;

  private CancelCollectErrorAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new CancelCollectErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.view.handleMessage((Throwable) throwable);
  }
}
