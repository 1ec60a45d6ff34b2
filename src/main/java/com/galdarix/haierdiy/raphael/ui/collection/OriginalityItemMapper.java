/*
 * Func1 that passes each value, cast to BusEvent, and the stored fragment to the fragment's static
 * isEventForFragment, then returns that result as an Object. Input that is not a BusEvent throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class OriginalityItemMapper implements Func1 {
    private final OriginalityCollectionListFragment fragment;

    private OriginalityItemMapper(OriginalityCollectionListFragment originalityCollectionListFragment) {
        this.fragment = originalityCollectionListFragment;
    }

    public static Func1 create(OriginalityCollectionListFragment originalityCollectionListFragment) {
        return new OriginalityItemMapper(originalityCollectionListFragment);
    }

    public Object call(Object obj) {
        return OriginalityCollectionListFragment.isEventForFragment(this.fragment, (BusEvent) obj);
    }
}
