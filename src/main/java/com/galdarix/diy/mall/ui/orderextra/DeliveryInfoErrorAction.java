/*
 * RxJava Action1 holding one DeliveryInfoActivity; create is the only way to obtain it.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

/**
 * Error callback that dismisses DeliveryInfoActivity's loading dialog and toasts the failure's
 * message.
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
		// Dismissal comes first, so the dialog is closed before any message handling happens.
		activity.loadingDialog.dismiss();
		// The argument must be a Throwable; anything else throws ClassCastException after the
		// dialog is already gone.
		activity.errorToaster.showShort(((Throwable) arg0).getMessage());
	}
}
