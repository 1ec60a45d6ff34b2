/*
 * Rx success callback for getMyGroupsInfo. It casts the emitted value to JsonPathReader and passes
 * it to the view's generateGroupsInfo, so any other type throws ClassCastException.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class MyGroupsSuccessAction implements Action1 {
  private final CommunityPresenter presenter;

  private MyGroupsSuccessAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new MyGroupsSuccessAction(presenter);
  }

  @Override
  public void call(Object reader) {
    presenter.view.generateGroupsInfo((JsonPathReader) reader);
  }
}
