/*
 * Wraps one call to the activity's updatePublishHeight in a Runnable so it can run later, and
 * holds the activity until then.
 */
package com.galdarix.haierdiy.raphael.ui.work;

final class ShowDetailRunnable
		implements Runnable {
	private final WorkDetailActivity activity;

	private ShowDetailRunnable(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updatePublishHeight();
	}

	public static Runnable create(WorkDetailActivity activity) {
		return new ShowDetailRunnable(activity);
	}
}
