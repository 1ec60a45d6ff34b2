/*
 * Sends every touch on the list to the fragment's onListTouch, which collapses any open swiped
 * item and returns false so the touch is not consumed.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.view.MotionEvent;
import android.view.View;

final class OriginalityTouchListener implements View.OnTouchListener {
	private final OriginalityCollectionListFragment fragment;

	private OriginalityTouchListener(OriginalityCollectionListFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnTouchListener create(OriginalityCollectionListFragment fragment) {
		return new OriginalityTouchListener(fragment);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return OriginalityCollectionListFragment.onListTouch(fragment, v, event);
	}
}
