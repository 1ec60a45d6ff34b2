/*
 * Adapts an RxJava Action1 to the fragment's static handleEvent. Each emitted value is cast to
 * BusEvent and passed along with the stored fragment. A value that is not a BusEvent throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class OriginalityItemAction implements Action1 {
    private final OriginalityCollectionListFragment fragment;

    private OriginalityItemAction(OriginalityCollectionListFragment originalityCollectionListFragment) {
        this.fragment = originalityCollectionListFragment;
    }

    public static Action1 create(OriginalityCollectionListFragment originalityCollectionListFragment) {
        return new OriginalityItemAction(originalityCollectionListFragment);
    }

    public void call(Object obj) {
        OriginalityCollectionListFragment.handleEvent(this.fragment, (BusEvent) obj);
    }
}
