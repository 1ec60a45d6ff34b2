package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import rx.functions.Action1;

final class PresenterReadAction implements Action1 {
    private final MineDirectMessagePresenter presenter;

    private PresenterReadAction(MineDirectMessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MineDirectMessagePresenter presenter){
        return new PresenterReadAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.getMsgPrivateUnreadNum();
        presenter.view.changeLocalData();
    }
}
