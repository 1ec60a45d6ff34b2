package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.view.View;

/**
 * Focus listener that hands events to a static handler on the activity, keeping a strong reference
 * to the activity.
 */
final class FocusChangeHandler implements View.OnFocusChangeListener {
    private final DetailOriginalityActivity activity;

    private FocusChangeHandler(DetailOriginalityActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(DetailOriginalityActivity activity) {
        return new FocusChangeHandler(activity);
    }

    public void onFocusChange(View view, boolean hasFocus) {
        DetailOriginalityActivity.handleFocusChange(activity, view, hasFocus);
    }
}
