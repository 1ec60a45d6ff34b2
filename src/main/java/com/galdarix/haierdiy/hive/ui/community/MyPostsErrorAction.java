/*
 * Rx error callback for getMyPostsInfo. It casts the error to Throwable and hands it to the
 * presenter's view through handleMessage.
 */
package com.galdarix.haierdiy.hive.ui.community;

import rx.functions.Action1;

final class MyPostsErrorAction implements Action1 {
  private final CommunityPresenter presenter;

  private MyPostsErrorAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new MyPostsErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.view.handleMessage((Throwable) throwable);
  }
}
