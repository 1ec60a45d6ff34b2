/*
 * Error callback for voteWork. It casts the failure to Throwable and passes it to the presenter's
 * view through handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import rx.functions.Action1;

final class ErrorAction
		implements Action1 {
	private final WorkDetailPresenter presenter;

	private ErrorAction(WorkDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Object object) {
		presenter.containerView.handleMessage((Throwable) object);
	}

	public static Action1 create(WorkDetailPresenter presenter) {
		return new ErrorAction(presenter);
	}
}
