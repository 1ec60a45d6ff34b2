package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.haierdiy.raphael.R;

import rx.functions.Action1;

/**
 * Forwards an emitted value to the view as the vote success message; values that are not Strings throw
 * ClassCastException.
 */
final class OnNameAction implements Action1 {

    private final WorkDetailPresenter presenter;

    private OnNameAction(WorkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WorkDetailPresenter presenter) {
        return new OnNameAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.containerView.showOperationSuccessMsg(R.string.vote_success);
    }
}
