package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Fixes the flag when subscribing, so every String emitted later sets the view's collect state to
 * the flag's opposite and is shown as a message.
 */
final class PresenterFlagConsumer implements Action1<String> {
    private final ProductDetailPresenter presenter;

    private final boolean flag;

    private PresenterFlagConsumer(final ProductDetailPresenter presenter,
            final boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    public static Action1<String> create(final ProductDetailPresenter presenter,
            final boolean flag)
    {
        return new PresenterFlagConsumer(presenter, flag);
    }

    @Override
    public void call(String arg) {
        presenter.view.changeCollectState(!flag);
        presenter.view.handleMessage(arg, false);
    }
}
