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
	 * What onListEvent returns decides whether Android treats the touch as consumed. Returning
	 * true stops the event from reaching the view's own handling.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return fragment.onListEvent(view, event);
	}
}
