/*
 * Defers a save: create captures the presenter together with a title, content and category id,
 * and when RxJava runs this Action0, call passes those same values to saveWithReplacedPaths.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Action0;

final class PublishAction implements Action0 {
    private final PublishOriginalityPresenter presenter;
    private final String title;
    private final String content;
    private final long categoryId;

    private PublishAction(PublishOriginalityPresenter presenter, String title, String content, long categoryId) {
        this.presenter = presenter;
        this.title = title;
        this.content = content;
        this.categoryId = categoryId;
    }

    public static Action0 create(PublishOriginalityPresenter presenter, String title, String content, long categoryId) {
        return new PublishAction(presenter, title, content, categoryId);
    }

    @Override
    public void call() {
        // The fields are final, so a save with different values needs a new action.
        this.presenter.saveWithReplacedPaths(this.title, this.content, this.categoryId);
    }
}
