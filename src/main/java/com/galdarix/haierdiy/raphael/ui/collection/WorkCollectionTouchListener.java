/*
 * Touch listener that forwards each view and MotionEvent, with the stored fragment, to the
 * fragment's static onListTouch and returns its boolean. That return value decides whether Android
 * treats the touch as consumed.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.view.MotionEvent;
import android.view.View;

final class WorkCollectionTouchListener implements View.OnTouchListener {
    private final WorkCollectionListFragment fragment;

    private WorkCollectionTouchListener(WorkCollectionListFragment workCollectionListFragment) {
        this.fragment = workCollectionListFragment;
    }

    public static View.OnTouchListener create(WorkCollectionListFragment workCollectionListFragment) {
        return new WorkCollectionTouchListener(workCollectionListFragment);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return WorkCollectionListFragment.onListTouch(this.fragment, view, motionEvent);
    }
}
