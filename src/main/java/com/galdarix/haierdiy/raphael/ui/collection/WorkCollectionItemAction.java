/*
 * Adapts an RxJava Action1 to the works fragment's static handleEvent. Each emitted value is cast
 * to BusEvent and passed along with the stored fragment. Any other type throws ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class WorkCollectionItemAction implements Action1 {
    private final WorkCollectionListFragment fragment;

    private WorkCollectionItemAction(WorkCollectionListFragment workCollectionListFragment) {
        this.fragment = workCollectionListFragment;
    }

    public static Action1 create(WorkCollectionListFragment workCollectionListFragment) {
        return new WorkCollectionItemAction(workCollectionListFragment);
    }

    public void call(Object obj) {
        WorkCollectionListFragment.handleEvent(this.fragment, (BusEvent) obj);
    }
}
