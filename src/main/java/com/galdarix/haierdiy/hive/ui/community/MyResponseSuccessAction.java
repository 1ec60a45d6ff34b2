/*
 * Rx success callback for getMyResponseInfo. It casts the emitted value to JsonPathReader and
 * passes it to the view's generateResponseInfo, so a value of any other type throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class MyResponseSuccessAction implements Action1 {
    private final CommunityPresenter presenter;

    private MyResponseSuccessAction(CommunityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CommunityPresenter presenter) {
        return new MyResponseSuccessAction(presenter);
    }

    @Override
    public void call(Object reader) {
        presenter.view.generateResponseInfo((JsonPathReader) reader);
    }
}
