/*
 * Success callback for submitProductTopic that ignores the returned message and calls
 * addTopics(null, true), so the view refreshes its topics rather than appending.
 */
package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

final class SubmitTopicSuccessAction implements Action1<String> {
    private final ProductDetailPresenter presenter;
    private SubmitTopicSuccessAction(ProductDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    public static Action1<String> create(ProductDetailPresenter presenter) {
        return new SubmitTopicSuccessAction(presenter);
    }
    @Override
    public void call(String message) {
        presenter.view.addTopics(null, true);
    }
}
