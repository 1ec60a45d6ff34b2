package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class PresenterUnreadAction implements Action1 {
    private final MineDirectMessagePresenter presenter;

    private PresenterUnreadAction(MineDirectMessagePresenter presenter) {
        this.presenter = presenter;
    }
    public static Action1 create(MineDirectMessagePresenter presenter){
        return new PresenterUnreadAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.setUnreadNum(((JsonPathReader)o).readString("$.data.unreadNum"));
    }
}
