/*
 * Error callback for ShoppingCartPresenter.choiceGoodsStatus: it casts the Rx failure to Throwable
 * and passes it to the presenter's view to report.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import rx.functions.Action1;

final class ChoiceErrorAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private ChoiceErrorAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new ChoiceErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.view.handleMessage((Throwable)error);
    }
}
