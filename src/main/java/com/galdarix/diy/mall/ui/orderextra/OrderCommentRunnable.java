package com.galdarix.diy.mall.ui.orderextra;

/**
 * Defers dismissing the held activity's loading dialog and toasting a fixed message until run is
 * called.
 */
final class OrderCommentRunnable implements Runnable {
	private final OrderCommentActivity view;
	private final String message;

	private OrderCommentRunnable(OrderCommentActivity view, String message) {
		this.view = view;
		this.message = message;
	}

	public static Runnable create(OrderCommentActivity orderCommentActivity,
			String error) {
		return new OrderCommentRunnable(orderCommentActivity, error);
	}

	@Override
	public void run() {
		// The message is captured at creation, not read at run time.
		view.progressDialog.dismiss();
		view.toast.showShort(message);
	}
}
