package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterInfoAction implements Action1 {
    private final MineDirectMessagePresenter presenter;

    private PresenterInfoAction(MineDirectMessagePresenter presenter) {
        this.presenter = presenter;
    }
    public static Action1 create(MineDirectMessagePresenter presenter){
        return new PresenterInfoAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.generateMineDirectMessageInfo((JsonPathReader)o);
    }
}
