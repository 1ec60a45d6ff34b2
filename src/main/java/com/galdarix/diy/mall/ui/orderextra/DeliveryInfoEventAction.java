/*
 * RxJava Action1 that forwards each emitted JsonPathReader, together with the activity captured by
 * create, to DeliveryInfoActivity's static handleDeliveryInfo.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class DeliveryInfoEventAction implements Action1 {
	private final DeliveryInfoActivity activity;

	private DeliveryInfoEventAction(DeliveryInfoActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(
			DeliveryInfoActivity deliveryInfoActivity) {
		return new DeliveryInfoEventAction(deliveryInfoActivity);
	}

	@Override
	public void call(Object arg0) {
		// Any emitted value that is not a JsonPathReader throws ClassCastException here.
		DeliveryInfoActivity.handleDeliveryInfo(activity,
				(JsonPathReader) arg0);
	}
}
