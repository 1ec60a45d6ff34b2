/*
 * Error callback for ShoppingCartPresenter.deleteCartGoods: it casts the Rx failure to Throwable
 * and passes it to the presenter's view to report.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import rx.functions.Action1;

final class DeleteErrorAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private DeleteErrorAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new DeleteErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.view.handleMessage((Throwable)error);
    }
}
