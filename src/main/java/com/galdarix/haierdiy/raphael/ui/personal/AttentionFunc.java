package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class AttentionFunc implements Func1 {
	private final MineAttentionFragment fragment;

	private AttentionFunc(MineAttentionFragment fragment) {
		this.fragment = fragment;
	}

	public static Func1 create(MineAttentionFragment fragment) {
		return new AttentionFunc(fragment);
	}

	/**
	 * Every item must be a BusEvent, or the cast throws. The value from checkReceiveOver is
	 * returned unchanged.
	 */
	@Override
	public Object call(Object o) {
		return fragment.checkReceiveOver((BusEvent) o);
	}
}
