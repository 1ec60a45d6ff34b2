package com.galdarix.haierdiy.raphael.ui.personal;

import android.view.MotionEvent;
import android.view.View;

final class AttentionTouchListener implements android.view.View.OnTouchListener {
	private final MineAttentionFragment fragment;

	private AttentionTouchListener(MineAttentionFragment fragment) {
		this.fragment = fragment;
	}

	public static android.view.View.OnTouchListener create(MineAttentionFragment fragment) {
		return new AttentionTouchListener(fragment);
	}

	/**
	 * Closes an opened row of the fragment's list and returns false, so the list keeps handling the
	 * touch for scrolling and clicks.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (fragment.selectedLayouts.size() != 0) {
			fragment.adapter.clearSelection();
		}
		return false;
	}
}
