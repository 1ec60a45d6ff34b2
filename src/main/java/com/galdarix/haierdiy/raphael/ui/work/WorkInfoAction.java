/*
 * Success callback for getWorkById. It casts the emitted value to JsonPathReader and shows it with
 * isFollowState false, which separates loaded work data from the follow result.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class WorkInfoAction
		implements Action1 {
	private final WorkDetailPresenter presenter;

	private WorkInfoAction(WorkDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Object object) {
		presenter.containerView.showWorkInfo((JsonPathReader) object , false );
	}

	public static Action1 create(WorkDetailPresenter presenter) {
		return new WorkInfoAction(presenter);
	}
}
