/*
 * Error callback that subscribeDelete in ShoppingCartPresenter pairs with CollectSuccessAction: it
 * casts the failure to Throwable and hands it to the view.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import rx.functions.Action1;

final class CollectErrorAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private CollectErrorAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new CollectErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.view.handleMessage((Throwable)error);
    }
}
