/*
 * Success callback for ShoppingCartPresenter.collectProducts: it casts each emitted item to String
 * and shows it through the view's handleMessage, with false as the flag.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import rx.functions.Action1;

final class CollectMessageAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private CollectMessageAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new CollectMessageAction(presenter);
    }

    @Override
    public void call(Object message) {
        presenter.view.handleMessage((String) message, false);
    }
}
