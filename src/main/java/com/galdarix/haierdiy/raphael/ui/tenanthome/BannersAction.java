/*
 * Passes the banner list emitted by the tenant banner request straight to the view's
 * showShoppingHomeBanner.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import java.util.List;

import rx.functions.Action1;

final class BannersAction implements Action1 {
  private final TenantHomeFragmentPresenter presenter;

  private BannersAction(TenantHomeFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TenantHomeFragmentPresenter presenter) {
    return new BannersAction(presenter);
  }

  @Override
  public void call(Object obj0) {
    // The raw List cast checks only that the value is a List, not what its elements are.
    presenter.view.showShoppingHomeBanner(
        (List) obj0
    );
  }
}
