/*
 * Rx error callback for getMyGroupsInfo. It casts the error to Throwable and routes it to the
 * presenter's view through handleMessage.
 */
package com.galdarix.haierdiy.hive.ui.community;

import rx.functions.Action1;

final class MyGroupsErrorAction implements Action1 {
  private final CommunityPresenter presenter;

  private MyGroupsErrorAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new MyGroupsErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.view.handleMessage((Throwable) throwable);
  }
}
