package com.galdarix.haierdiy.raphael.ui.work;

import android.view.View;

/**
 * Sends focus changes on a view to the activity through its access$3000 method.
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
		WorkDetailActivity.access$3000(activity, view, b);
	}

	public static View.OnFocusChangeListener create(WorkDetailActivity activity) {
		return new FocusChangeListener(activity);
	}
}
