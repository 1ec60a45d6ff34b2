/*
 * Runnable that captures an activity and a Throwable when it is created. When run, it passes both
 * to the static MineActivity.onErrorHandled, so the call can be deferred to whoever executes the
 * Runnable.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

final class MineActivityErrorRunnable implements java.lang.Runnable {
	private final MineActivity activity;

	private final Throwable error;

	private MineActivityErrorRunnable(MineActivity activity, Throwable error) {
		this.activity = activity;
		this.error = error;
	}

	public static Runnable create(MineActivity activity, Throwable error) {
		return new MineActivityErrorRunnable(activity, error);
	}

	@Override
	public void run() {
		MineActivity.onErrorHandled(activity, error);
	}
}
