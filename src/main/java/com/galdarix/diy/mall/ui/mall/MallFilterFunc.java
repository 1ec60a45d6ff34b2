/*
 * Passes an event-bus item only when it is a BusEvent targeted at the fragment's runtime class;
 * any other item type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class MallFilterFunc implements Func1 {
    private final MallFragment fragment;

    private MallFilterFunc(MallFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(MallFragment fragment) {
        return new MallFilterFunc(fragment);
    }

    @Override
    public Object call(Object t) {
        return ((BusEvent) t).isTarget(fragment.getClass());
    }
}
