package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * On pull-to-refresh from the DiyPtrFrameLayout, reloads the work from comment page 1 and sets
 * footer state 2, which blocks loadMore until new comments arrive.
 */
final class RefreshListener
		implements DiyPtrFrameLayout.RefreshDelegate {
	private final WorkDetailActivity activity;

	private RefreshListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doRefresh(PtrFrameLayout frame) {
		activity.pageNum = 1;
		activity.presenter.getWorkById(activity.workId);
		activity.adapter.setFooterState(2);
	}

	public static DiyPtrFrameLayout.RefreshDelegate create(WorkDetailActivity activity) {
		return new RefreshListener(activity);
	}
}
