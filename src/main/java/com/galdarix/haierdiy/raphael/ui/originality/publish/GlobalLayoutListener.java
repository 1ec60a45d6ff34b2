/*
 * Layout listener that calls the activity's onRootLayoutChanged on every global layout pass of the
 * view tree it is registered with. That method therefore runs again after each layout change.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.view.ViewTreeObserver;

final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PublishOriginalityActivity activity;

    private GlobalLayoutListener(PublishOriginalityActivity activity) {
        this.activity = activity;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(PublishOriginalityActivity activity) {
        return new GlobalLayoutListener(activity);
    }

    @Override
    public void onGlobalLayout() {
        activity.onRootLayoutChanged();
    }
}
