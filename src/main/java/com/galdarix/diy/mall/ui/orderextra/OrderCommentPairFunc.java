/*
 * Stateless Func1 singleton that logs the name of the thread it runs on, then passes the value
 * through as an Object[].
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.util.DebugLog;

import rx.functions.Func1;

final class OrderCommentPairFunc implements Func1 {
	private static final OrderCommentPairFunc instance = new OrderCommentPairFunc();

	private OrderCommentPairFunc() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object arg0) {
		DebugLog.logDebug(Thread.currentThread().getName());
		// The cast only checks the type; a value that is not an array throws ClassCastException
		// after the log line.
		return (Object[]) arg0;
	}
}
