/*
 * Action1 bound to one OrderCommentActivity that hands each emitted String to its addImage method.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

final class OrderCommentMessageAction2 implements Action1 {
	private final OrderCommentActivity activity;

	private OrderCommentMessageAction2(OrderCommentActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(OrderCommentActivity orderCommentActivity) {
		return new OrderCommentMessageAction2(orderCommentActivity);
	}

	@Override
	public void call(Object arg0) {
		// Values that are not Strings throw ClassCastException.
		activity.addImage((String) arg0);
	}
}
