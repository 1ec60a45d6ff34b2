package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Relays pull-to-refresh from the DiyPtrFrameLayout to the activity, passing along the frame so it
 * can finish the refresh.
 */
final class RefreshListener
		implements DiyPtrFrameLayout.RefreshDelegate {
	private final WorkDetailActivity activity;

	private RefreshListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doRefresh(PtrFrameLayout frame) {
		WorkDetailActivity.access$3200(activity, frame);
	}

	public static DiyPtrFrameLayout.RefreshDelegate create(WorkDetailActivity activity) {
		return new RefreshListener(activity);
	}
}
