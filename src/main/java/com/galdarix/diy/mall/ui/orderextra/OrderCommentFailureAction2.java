/*
 * Action1 bound to one OrderCommentActivity that sends each error, with that activity, to the
 * static handleFailure.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

final class OrderCommentFailureAction2 implements Action1 {
	private final OrderCommentActivity activity;

	private OrderCommentFailureAction2(OrderCommentActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(OrderCommentActivity orderCommentActivity) {
		return new OrderCommentFailureAction2(orderCommentActivity);
	}

	@Override
	public void call(Object arg0) {
		// Any non-Throwable argument throws ClassCastException before handleFailure runs.
		OrderCommentActivity.handleFailure(activity, (Throwable) arg0);
	}
}
