/*
 * Success callback for followDesigner. It ignores the emitted value and calls showWorkInfo with
 * null data and isFollowState true, whereas WorkInfoAction passes a reader and false.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import rx.functions.Action1;

final class FollowAction
		implements Action1 {
	private final WorkDetailPresenter presenter;

	private FollowAction(WorkDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Object object) {
		presenter.containerView.showWorkInfo( null , true );
	}

	public static Action1 create(WorkDetailPresenter presenter) {
		return new FollowAction(presenter);
	}
}
