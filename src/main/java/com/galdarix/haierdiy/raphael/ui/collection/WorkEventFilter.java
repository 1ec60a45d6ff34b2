/*
 * Bus filter for WorkCollectionListFragment: each object is cast to BusEvent and kept only when
 * isEventForFragment returns true for the held fragment.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class WorkEventFilter implements Func1 {
	private final WorkCollectionListFragment fragment;

	private WorkEventFilter(WorkCollectionListFragment fragment) {
		this.fragment = fragment;
	}

	public static Func1 create(WorkCollectionListFragment fragment) {
		return new WorkEventFilter(fragment);
	}

	@Override
	public Object call(Object o) {
		return WorkCollectionListFragment.isEventForFragment(fragment, (BusEvent) o);
	}
}
