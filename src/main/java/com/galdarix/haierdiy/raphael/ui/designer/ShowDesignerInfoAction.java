/*
 * Forwards a loaded profile to the presenter's view, casting the raw value to DesignerInfo; any
 * other type fails with ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.haierdiy.raphael.data.model.DesignerInfo;

import rx.functions.Action1;

final class ShowDesignerInfoAction implements Action1 {
    private final DesignerPresenter presenter;

    private ShowDesignerInfoAction(DesignerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DesignerPresenter presenter) {
        return new ShowDesignerInfoAction(presenter);
    }

    @Override
    public void call(Object info) {
        presenter.containerView.showDesignerInfo((DesignerInfo) info);
    }
}
