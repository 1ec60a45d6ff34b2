/*
 * Pull-to-refresh delegate installed in onViewCreated: each doRefresh goes to
 * WorkCollectionListFragment.onRefresh, which ignores the layout argument and requests page 1.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class WorkRefreshListener implements DiyPtrFrameLayout.RefreshDelegate {
	private final WorkCollectionListFragment fragment;

	private WorkRefreshListener(WorkCollectionListFragment fragment) {
		this.fragment = fragment;
	}

	public static DiyPtrFrameLayout.RefreshDelegate create(WorkCollectionListFragment fragment) {
		return new WorkRefreshListener(fragment);
	}

	@Override
	public void doRefresh(PtrFrameLayout ptrFrameLayout) {
		WorkCollectionListFragment.onRefresh(fragment, ptrFrameLayout);
	}
}
