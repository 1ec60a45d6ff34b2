package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Error callback for the user-auth update stream; each failure goes straight to the presenter
 * without any filtering.
 */
final class PresenterErrorConsumerC implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;

    private PresenterErrorConsumerC(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final ProductDetailPresenter presenter)
    {
        return new PresenterErrorConsumerC(presenter);
    }

    @Override
    public void call(Throwable arg) {
        presenter.handleUpdateUserAuth(arg);
    }
}
