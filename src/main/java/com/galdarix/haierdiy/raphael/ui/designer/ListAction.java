/*
 * Rx Action1 over a raw List, forwarding each emitted list of works to showWorks on the view of the
 * presenter it was created with.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import java.util.List;

import rx.functions.Action1;

final class ListAction implements Action1<List> {
    private final DesignerPresenter presenter;

    private ListAction(DesignerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List> create(DesignerPresenter presenter) {
        return new ListAction(presenter);
    }

    @Override
    public void call(List list) {
        presenter.containerView.showWorks(list);
    }
}
