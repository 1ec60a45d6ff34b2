/*
 * Stateless Func1 singleton that maps each emitted JsonPathReader through
 * OrderCommentActivity.buildUploadUrl.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class OrderCommentConverterFunc implements Func1 {
	private static final OrderCommentConverterFunc instance = new OrderCommentConverterFunc();

	private OrderCommentConverterFunc() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object arg0) {
		// A value that is not a JsonPathReader throws ClassCastException before buildUploadUrl is
		// reached.
		return OrderCommentActivity
				.buildUploadUrl((JsonPathReader) arg0);
	}
}
