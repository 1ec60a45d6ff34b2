package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

/**
 * Error callback that hands a failure to DeliveryInfoActivity.handleDeliveryError.
 */
final class DeliveryInfoErrorAction implements Action1 {
	private final DeliveryInfoActivity activity;

	private DeliveryInfoErrorAction(DeliveryInfoActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(
			DeliveryInfoActivity deliveryInfoActivity) {
		return new DeliveryInfoErrorAction(deliveryInfoActivity);
	}

	@Override
	public void call(Object arg0) {
		// The argument must be a Throwable or the cast throws.
		DeliveryInfoActivity.handleDeliveryError(activity, (Throwable) arg0);
	}
}
