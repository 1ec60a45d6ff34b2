package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Mapping step for a bus event stream; each incoming object must be a BusEvent or the cast fails.
 */
final class CommentFunc
		implements Func1 {
	private final WorkDetailActivity activity;

	private CommentFunc(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object object) {
		// The result of access$3600 becomes the mapped value, so its meaning decides what the
		// stream carries on.
		return WorkDetailActivity.access$3600(activity, (BusEvent) object);
	}

	public static Func1 create(WorkDetailActivity activity) {
		return new CommentFunc(activity);
	}
}
