/*
 * Passes each list emitted by a stream to the presenter's static showResults with the presenter
 * captured by create. List contents are unchecked here because the cast is to a raw List.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import java.util.List;

import rx.functions.Action1;

final class ResultListConsumer implements Action1 {
    private final PublishOriginalityPresenter presenter;

    private ResultListConsumer(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PublishOriginalityPresenter presenter) {
        return new ResultListConsumer(presenter);
    }

    @Override
    public void call(Object list) {
        PublishOriginalityPresenter.showResults(this.presenter, (List) list);
    }
}
