/*
 * Action1 bound to one OrderCommentActivity that passes each error, with that activity, to the
 * static handleError.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

final class OrderCommentErrorAction2 implements Action1 {
	private final OrderCommentActivity view;

	private OrderCommentErrorAction2(OrderCommentActivity view) {
		this.view = view;
	}

	public static Action1 create(OrderCommentActivity orderCommentActivity) {
		return new OrderCommentErrorAction2(orderCommentActivity);
	}

	@Override
	public void call(Object arg0) {
		// A value that is not a Throwable throws ClassCastException.
		OrderCommentActivity.handleError(view, (Throwable) arg0);
	}
}
