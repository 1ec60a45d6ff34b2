/*
 * Rx success callback for getMyPostsInfo. It casts the emitted value to JsonPathReader and passes
 * it to the view's generatePostsInfo, so any other type throws ClassCastException.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class MyPostsSuccessAction implements Action1 {
  private final CommunityPresenter presenter;

  private MyPostsSuccessAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new MyPostsSuccessAction(presenter);
  }

  @Override
  public void call(Object reader) {
    presenter.view.generatePostsInfo((JsonPathReader) reader);
  }
}
