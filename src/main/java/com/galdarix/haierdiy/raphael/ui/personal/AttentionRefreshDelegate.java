package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.view.DiyPtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Sends pull-to-refresh on the attention list to the fragment, passing along the frame it must
 * complete.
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
		fragment.onRefreshAttention(frame);
	}
}
