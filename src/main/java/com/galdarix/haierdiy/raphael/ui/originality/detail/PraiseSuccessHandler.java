/*
 * Success callback for praiseCreationist. It casts the result to String, which onPraised ignores,
 * and has the view show the praise_success message.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class PraiseSuccessHandler implements Action1 {
    private final DetailOriginalityPresenter presenter;

    private PraiseSuccessHandler(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new PraiseSuccessHandler(presenter);
    }

    public void call(Object arg0) {
        DetailOriginalityPresenter.onPraised(presenter, (String) arg0);
    }
}
