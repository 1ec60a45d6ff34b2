/*
 * Turns DesignerPresenter.showTitle into an Rx Action1 of String, so each emitted title goes to
 * the presenter captured by create.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import rx.functions.Action1;

final class TitleAction implements Action1<String> {
    private final DesignerPresenter presenter;

    private TitleAction(DesignerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(DesignerPresenter presenter) {
        return new TitleAction(presenter);
    }

    @Override
    public void call(String title) {
        presenter.showTitle(title);
    }
}
