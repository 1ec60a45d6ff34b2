package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class FragmentMessageAction implements Action1 {
    private final MineDirectMessageFragment fragment;

    private FragmentMessageAction(MineDirectMessageFragment fragment) {
        this.fragment = fragment;
    }
    public static Action1 create(MineDirectMessageFragment fragment){
        return new FragmentMessageAction(fragment);
    }

    @Override
    public void call(Object o) {
        MineDirectMessageFragment.onBusEvent(fragment, (BusEvent) o);
    }
}
