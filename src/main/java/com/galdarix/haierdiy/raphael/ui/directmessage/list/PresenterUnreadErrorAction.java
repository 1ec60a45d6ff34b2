package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import rx.functions.Action1;

final class PresenterUnreadErrorAction implements Action1 {
    private final MineDirectMessagePresenter presenter;

    private PresenterUnreadErrorAction(MineDirectMessagePresenter presenter) {
        this.presenter = presenter;
    }
    public static Action1 create(MineDirectMessagePresenter presenter){
        return new PresenterUnreadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.handleMessage((Throwable) o);
    }
}
