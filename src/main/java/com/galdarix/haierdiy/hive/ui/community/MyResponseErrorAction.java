/*
 * Rx error callback for getMyResponseInfo. It casts the emitted error to Throwable and forwards it
 * to the presenter's view through handleMessage.
 */
package com.galdarix.haierdiy.hive.ui.community;

import rx.functions.Action1;

final class MyResponseErrorAction implements Action1 {
    private final CommunityPresenter presenter;

    private MyResponseErrorAction(CommunityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CommunityPresenter presenter) {
        return new MyResponseErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.view.handleMessage((Throwable) throwable);
    }
}
