package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

/**
 * Success callback for an originality reload; it passes the parsed response to the view.
 */
final class OriginalityPageAction implements Action1 {
    private final CollectionListPresenter presenter;

    private OriginalityPageAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new OriginalityPageAction(presenter);
    }

    public void call(Object obj) {
        // Expects a JsonPathReader; any other item type throws on the cast.
        this.presenter.containerView.generateOriginalityInfo((JsonPathReader) obj);
    }
}
