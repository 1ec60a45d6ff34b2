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
	 * Every item must be a BusEvent, or the cast throws. Returns whether the event is aimed at the
	 * fragment's class.
	 */
	@Override
	public Object call(Object o) {
		return ((BusEvent) o).isTarget(fragment.getClass());
	}
}
