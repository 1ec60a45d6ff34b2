/*
 * Raw Action1 built with a fixed page number that passes that page and each emitted String to
 * handlePage.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import rx.functions.Action1;

final class PresenterPageAction implements Action1 {
  private final ListActivityPresenter presenter;

  private final int page;

  private PresenterPageAction(ListActivityPresenter presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  public static Action1 create(ListActivityPresenter presenter, int page) {
    return new PresenterPageAction(presenter, page);
  }

  @Override
  public void call(Object p1) {
    // The page is bound when the action is created, not taken from the emission.
    presenter.handlePage(page, (String) p1);
  }
}
