/*
 * Rx error callback for the collection-list request made by CommunityPresenter.getCollectionInfo.
 * It casts the error to Throwable and forwards it to the view's handleMessage.
 */
package com.galdarix.haierdiy.hive.ui.community;

import rx.functions.Action1;

final class CollectionInfoErrorAction implements Action1 {
  private final CommunityPresenter presenter;

  private CollectionInfoErrorAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new CollectionInfoErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.view.handleMessage((Throwable) throwable);
  }
}
