/*
 * Success callback for the child-comment request. It casts each emitted value to JsonPathReader
 * and passes it to the presenter's view through showWorkChildCommentInfo, so a value of any other
 * type throws ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class ChildCommentAction
		implements Action1 {
	private final WorkDetailPresenter presenter;

	private ChildCommentAction(WorkDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Object object) {
		presenter.containerView.showWorkChildCommentInfo((JsonPathReader) object );
	}

	public static Action1 create(WorkDetailPresenter presenter) {
		return new ChildCommentAction(presenter);
	}
}
