/*
 * Reports a failed Rx stream to the order detail view. The raw Action1 casts its argument to
 * Throwable and hands it to containerView.handleMessage; submitOrder uses it for the address
 * lookup.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {
    private final OrderDetailPresenter presenter;

    private ErrorHandlerAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object object) {
        Throwable throwable = (Throwable) object;
        presenter.containerView.handleMessage(throwable);
    }

    public static Action1 create(OrderDetailPresenter presenter) {
        return  new ErrorHandlerAction(presenter);
    }
}
