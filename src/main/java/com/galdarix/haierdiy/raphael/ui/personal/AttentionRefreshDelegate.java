package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Reloads page 1 of the attention list on pull-to-refresh, which replaces the list instead of
 * appending.
 */
final class AttentionRefreshDelegate implements DiyPtrFrameLayout.RefreshDelegate {
	private final MineAttentionFragment fragment;

	private AttentionRefreshDelegate(MineAttentionFragment fragment) {
		this.fragment = fragment;
	}

	public static DiyPtrFrameLayout.RefreshDelegate create(MineAttentionFragment fragment) {
		return new AttentionRefreshDelegate(fragment);
	}

	@Override
	public void doRefresh(PtrFrameLayout frame) {
		fragment.loadPage(1);
	}
}
