/*
 * Rx Action1 of String for a follow request: whatever is emitted, it tells the view of the
 * presenter captured by create that the designer is now followed (showDesignerInfo(null)).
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
        presenter.containerView.showDesignerInfo(null);
    }
}
