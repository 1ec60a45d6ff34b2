/*
 * Rx subscriber step that hands each emitted item to MineAttentionFragment.onReceiveOver. Items
 * must be BusEvent instances, or the cast in call throws ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class AttentionAction implements Action1 {
	private final MineAttentionFragment fragment;

	private AttentionAction(MineAttentionFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(MineAttentionFragment fragment) {
		return new AttentionAction(fragment);
	}

	@Override
	public void call(Object o) {
		fragment.onReceiveOver((BusEvent) o);
	}
}
