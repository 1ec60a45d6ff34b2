/*
 * Rx success callback for getCollectionInfo. The emitted item must be a JsonPathReader, or the
 * cast throws ClassCastException, and it is handed unchanged to the view's generateCollectionInfo.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class CollectionInfoSuccessAction implements Action1 {
  private final CommunityPresenter presenter;

  private CollectionInfoSuccessAction(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CommunityPresenter presenter) {
    return new CollectionInfoSuccessAction(presenter);
  }

  @Override
  public void call(Object reader) {
    presenter.view.generateCollectionInfo((JsonPathReader) reader);
  }
}
