/*
 * Defers a save: create captures the presenter together with a name, type and id, and when RxJava
 * runs this Action0, call passes those same values to saveWithReplacedPaths.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Action0;

final class PublishAction implements Action0 {
    private final PublishOriginalityPresenter presenter;
    private final String name;
    private final String type;
    private final long id;

    private PublishAction(PublishOriginalityPresenter presenter, String name, String type, long id) {
        this.presenter = presenter;
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public static Action0 create(PublishOriginalityPresenter presenter, String name, String type, long id) {
        return new PublishAction(presenter, name, type, id);
    }

    @Override
    public void call() {
        // The fields are final, so a save with different values needs a new action.
        this.presenter.saveWithReplacedPaths(this.name, this.type, this.id);
    }
}
