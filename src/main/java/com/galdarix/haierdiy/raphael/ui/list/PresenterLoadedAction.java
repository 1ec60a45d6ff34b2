/*
 * Raw Action1 that passes each loaded list result to the presenter's handleListLoaded.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterLoadedAction implements Action1 {
  private final ListActivityPresenter presenter;

  private PresenterLoadedAction(ListActivityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ListActivityPresenter presenter) {
    return new PresenterLoadedAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast is unchecked, so any value that is not a JsonPathReader throws ClassCastException
    // here.
    presenter.handleListLoaded((JsonPathReader) p1);
  }
}
