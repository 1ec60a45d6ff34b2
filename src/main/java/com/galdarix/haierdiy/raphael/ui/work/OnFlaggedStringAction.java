package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.haierdiy.raphael.R;

import rx.functions.Action1;

/**
 * Like OnStringAction, but also passes a boolean fixed at creation, the collect flag:
 * added or removed picks the success message.
 */
final class OnFlaggedStringAction implements Action1 {

    private final WorkDetailPresenter presenter;
    private final boolean flag;

    private OnFlaggedStringAction(WorkDetailPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    public static Action1 create(WorkDetailPresenter presenter, boolean flag) {
        return new OnFlaggedStringAction(presenter, flag);
    }

    @Override
    public void call(Object object) {
        presenter.containerView.showOperationSuccessMsg(flag ? R.string.collect_success : R.string.del_collection_success);
    }
}
