/*
 * Error callback for the page-load request, covering both request and mapping failures; the
 * Throwable goes through the presenter to the view's message handling.
 */
package com.galdarix.diy.mall.ui.order;

import rx.functions.Action1;

final class PageErrorAction implements Action1 {
  private final MyOrderPresenter presenter;

  private PageErrorAction(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MyOrderPresenter presenter) {
    return new PageErrorAction(presenter);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onPageError(presenter, (Throwable) o);
  }
}
