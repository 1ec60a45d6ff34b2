/*
 * Error callback that ShoppingCartPresenter.collectProducts subscribes with: it casts the Rx
 * failure to Throwable and hands it to the presenter's view to report.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import rx.functions.Action1;

final class CartInfoErrorAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private CartInfoErrorAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new CartInfoErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.view.handleMessage((Throwable)error);
    }
}
