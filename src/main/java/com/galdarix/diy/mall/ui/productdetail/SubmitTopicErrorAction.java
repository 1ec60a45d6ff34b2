/*
 * Error callback for submitProductTopic that reports the failed reply to the view through
 * handleMessage(Throwable) and does not call addTopics.
 */
package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

final class SubmitTopicErrorAction implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;
    private SubmitTopicErrorAction(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    public static Action1<Throwable> create(ProductDetailPresenter presenter) {
        return new SubmitTopicErrorAction(presenter);
    }
    @Override
    public void call(Throwable throwable) {
        presenter.view.handleMessage(throwable);
    }
}
