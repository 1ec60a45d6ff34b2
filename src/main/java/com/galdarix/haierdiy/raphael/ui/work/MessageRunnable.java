package com.galdarix.haierdiy.raphael.ui.work;

/**
 * Defers handing a message and a flag to the activity; both values are fixed at creation.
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
		WorkDetailActivity.access$3300(activity, message, flag);
	}

	public static Runnable create(WorkDetailActivity activity, String message, boolean flag) {
		return new MessageRunnable(activity, message, flag);
	}
}
