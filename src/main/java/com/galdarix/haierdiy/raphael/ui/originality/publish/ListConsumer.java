/*
 * Delivers each list emitted by a stream to the presenter's static showCategories, using the
 * presenter captured by create. The cast is to a raw List, so element types are not checked here.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import java.util.List;

import rx.functions.Action1;

final class ListConsumer implements Action1 {
    private final PublishOriginalityPresenter presenter;

    private ListConsumer(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PublishOriginalityPresenter presenter) {
        return new ListConsumer(presenter);
    }

    @Override
    public void call(Object list) {
        PublishOriginalityPresenter.showCategories(this.presenter, (List) list);
    }
}
