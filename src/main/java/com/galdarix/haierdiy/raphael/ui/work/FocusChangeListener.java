package com.galdarix.haierdiy.raphael.ui.work;

import android.view.View;

/**
 * When the view gains focus, asks the activity to show the comment bar in full (translation 0).
 */
final class FocusChangeListener
		implements View.OnFocusChangeListener {
	private final WorkDetailActivity activity;

	private FocusChangeListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean b) {
		// b is the new focus state, true when the view has just gained focus.
		if (b) {
			activity.updatePublishTranslation(0);
		}
	}

	public static View.OnFocusChangeListener create(WorkDetailActivity activity) {
		return new FocusChangeListener(activity);
	}
}
