package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Filter step for a bus event stream, true for events addressed to the activity's class; each
 * incoming object must be a BusEvent or the cast fails.
 */
final class CommentFunc
		implements Func1 {
	private final WorkDetailActivity activity;

	private CommentFunc(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object object) {
		return ((BusEvent) object).isFor(activity.getClass());
	}

	public static Func1 create(WorkDetailActivity activity) {
		return new CommentFunc(activity);
	}
}
