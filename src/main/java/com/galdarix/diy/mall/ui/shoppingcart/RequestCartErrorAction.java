/*
 * Error callback for ShoppingCartPresenter.requestCartInfo: it casts the Rx failure to Throwable
 * and hands it to the presenter's view.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import rx.functions.Action1;

final class RequestCartErrorAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private RequestCartErrorAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new RequestCartErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.view.handleMessage((Throwable)error);
    }
}
