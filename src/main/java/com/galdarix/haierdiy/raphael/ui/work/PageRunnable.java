package com.galdarix.haierdiy.raphael.ui.work;

/**
 * Defers setting the comment bar's translation to one value; page is fixed when the runnable is
 * created.
 */
final class PageRunnable
		implements Runnable {
	private final WorkDetailActivity activity;
	private final int page;

	private PageRunnable(WorkDetailActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void run() {
		activity.viewPublish.setTranslationY(page);
	}

	public static Runnable create(WorkDetailActivity activity, int page) {
		return new PageRunnable(activity, page);
	}
}
