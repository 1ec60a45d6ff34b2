/*
 * Error callback for followDesigner. It casts the failure to Throwable and hands it to the
 * presenter's view through handleMessage, like the other error actions.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import rx.functions.Action1;

final class FollowErrorAction
		implements Action1 {
	private final WorkDetailPresenter presenter;

	private FollowErrorAction(WorkDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Object object) {
		presenter.containerView.handleMessage((Throwable) object);
	}

	public static Action1 create(WorkDetailPresenter presenter) {
		return new FollowErrorAction(presenter);
	}
}
