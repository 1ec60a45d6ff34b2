package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class FragmentMessageFunc implements Func1 {
    private final MineDirectMessageFragment fragment;

    private FragmentMessageFunc(MineDirectMessageFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(MineDirectMessageFragment fragment){
        return new FragmentMessageFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        return MineDirectMessageFragment.isEventForFragment(fragment, (BusEvent)o);
    }
}
