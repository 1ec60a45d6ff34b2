/*
 * Forwards each bus event to the activity through WorkDetailActivity.access$3100. The value must
 * be a BusEvent, or the cast throws ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class CommentAction
		implements Action1 {
	private final WorkDetailActivity activity;

	private CommentAction(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object object) {
		WorkDetailActivity.access$3100(activity, (BusEvent) object);
	}

	public static Action1 create(WorkDetailActivity activity) {
		return new CommentAction(activity);
	}
}
