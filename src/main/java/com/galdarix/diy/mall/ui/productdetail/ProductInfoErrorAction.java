/*
 * Error callback for getProductInfo that passes any failure to load the product detail to the
 * view's handleMessage(Throwable).
 */
package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

final class ProductInfoErrorAction implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;
    private ProductInfoErrorAction(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    public static Action1<Throwable> create(ProductDetailPresenter presenter) {
        return new ProductInfoErrorAction(presenter);
    }
    @Override
    public void call(Throwable throwable) {
        presenter.view.handleMessage(throwable);
    }
}
