/*
 * Delivers each parsed designer page to the view's showAttention as the success step of the list
 * request.
 */
package com.galdarix.diy.mall.ui.attention;

import java.util.List;

import rx.functions.Action1;

final class DesignersAction implements Action1 {
    private final AttentionPresenter presenter;

    private DesignersAction(AttentionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AttentionPresenter presenter) {
        return new DesignersAction(presenter);
    }

    public void call(Object object) {
        // The raw List cast assumes the upstream function emits a List of Designer.
        presenter.view.showAttention((List) object);
    }
}
