package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import rx.functions.Action1;

final class PresenterLoadErrorAction implements Action1 {
    private final MineDirectMessagePresenter presenter;

    private PresenterLoadErrorAction(MineDirectMessagePresenter presenter) {
        this.presenter = presenter;
    }
    public static Action1 create(MineDirectMessagePresenter presenter){
        return new PresenterLoadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.handleMessage((Throwable) o);
    }
}
