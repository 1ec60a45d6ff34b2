package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import rx.functions.Action1;

final class PresenterClearUnreadAction implements Action1 {
    private final MineDirectMessagePresenter presenter;

    private PresenterClearUnreadAction(MineDirectMessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MineDirectMessagePresenter presenter){
        return new PresenterClearUnreadAction(presenter);
    }
    @Override
    public void call(Object o) {
        presenter.view.setUnreadNum("0");
        presenter.view.setLocakDataAllRead();
    }
}
