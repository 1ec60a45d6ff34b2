/*
 * Shared stateless FuncN singleton that returns the argument array itself, so a combining operator
 * emits its inputs as one Object[] without a copy.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.FuncN;

final class OrderCommentArrayCombiner implements FuncN {
	private static final OrderCommentArrayCombiner instance = new OrderCommentArrayCombiner();

	private OrderCommentArrayCombiner() {
	}

	public static FuncN getInstance() {
		return instance;
	}

	@Override
	public Object call(Object[] arg0) {
		return arg0;
	}
}
