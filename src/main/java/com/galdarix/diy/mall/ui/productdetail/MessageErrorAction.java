/*
 * Error callback for refreshProduct that passes any request failure to the presenter's view
 * through handleMessage(Throwable), reaching it via the package-private view field.
 */
package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

final class MessageErrorAction implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;
    private MessageErrorAction(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    public static Action1<Throwable> create(ProductDetailPresenter presenter) {
        return new MessageErrorAction(presenter);
    }
    @Override
    public void call(Throwable throwable) {
        presenter.view.handleMessage(throwable);
    }
}
