/*
 * Error callback for ShoppingCartPresenter.checkCartNum: it casts the Rx failure to Throwable and
 * passes it to the presenter's view, which reports it.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import rx.functions.Action1;

final class CheckCartNumErrorAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private CheckCartNumErrorAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new CheckCartNumErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.view.handleMessage((Throwable)error);
    }
}
