/*
 * Forwards a banner request error to the presenter's view. The emitted object is cast to Throwable
 * and passed to handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import rx.functions.Action1;

final class BannerErrorAction implements Action1 {
  private final TenantHomeFragmentPresenter presenter;

  private BannerErrorAction(TenantHomeFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TenantHomeFragmentPresenter presenter) {
    return new BannerErrorAction(presenter);
  }

  @Override
  public void call(Object obj0) {
    presenter.view.handleMessage(
        (Throwable) obj0
    );
  }
}
