package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Makes the presenter's view request the topics again for each emitted String; the String itself
 * is not read.
 */
final class PresenterStringConsumer implements Action1<String> {
    private final ProductDetailPresenter presenter;

    private PresenterStringConsumer(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(final ProductDetailPresenter presenter)
    {
        return new PresenterStringConsumer(presenter);
    }

    @Override
    public void call(String arg) {
        presenter.view.addTopics(null, true);
    }
}
