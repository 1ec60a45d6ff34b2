/*
 * Built only through create, which binds one OrderCommentActivity for the action's lifetime.
 */
package com.galdarix.diy.mall.ui.orderextra;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes an emitted list to OrderCommentActivity.showComments.
 */
final class OrderCommentListAction implements Action1 {
	private final OrderCommentActivity activity;

	private OrderCommentListAction(OrderCommentActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(OrderCommentActivity orderCommentActivity) {
		return new OrderCommentListAction(orderCommentActivity);
	}

	@Override
	public void call(Object arg0) {
		// A raw List cast: element types are not checked here, and a value that is not a List
		// throws ClassCastException.
		activity.showComments((List) arg0);
	}
}
