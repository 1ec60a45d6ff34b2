/*
 * Success callback for refreshProduct that shows the string returned by the server through the
 * view's handleMessage, passing false as the second argument.
 */
package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

final class MessageSuccessAction implements Action1<String> {
    private final ProductDetailPresenter presenter;
    private MessageSuccessAction(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    public static Action1<String> create(ProductDetailPresenter presenter) {
        return new MessageSuccessAction(presenter);
    }
    @Override
    public void call(String message) {
        presenter.view.handleMessage(message, false);
    }
}
