package com.galdarix.haierdiy.raphael.ui.work;

import android.widget.Toast;

/**
 * Defers hiding the loader, showing a message (long if flag set) and ending a running refresh on
 * the activity; both values are fixed at creation.
 */
final class MessageRunnable
		implements Runnable {
	private final WorkDetailActivity activity;
	private final String message;
	private final boolean flag;

	private MessageRunnable(WorkDetailActivity activity, String message, boolean flag) {
		this.activity = activity;
		this.message = message;
		this.flag = flag;
	}

	@Override
	public void run() {
		// A null message is passed through unchanged; this class does not check it.
		activity.hideLoading();
		activity.showMessage(message, flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		if (activity.ptrfl.isRefreshing()) {
			activity.ptrfl.refreshComplete();
		}
	}

	public static Runnable create(WorkDetailActivity activity, String message, boolean flag) {
		return new MessageRunnable(activity, message, flag);
	}
}
