package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import rx.functions.Action1;

final class PresenterRefreshAction implements Action1 {
    private final MineDirectMessagePresenter presenter;

    private PresenterRefreshAction(MineDirectMessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MineDirectMessagePresenter presenter){
        return new PresenterRefreshAction(presenter);
    }
    @Override
    public void call(Object o) {
        presenter.getMsgPrivateUnreadNum();
        presenter.view.changeLocalData();
    }
}
