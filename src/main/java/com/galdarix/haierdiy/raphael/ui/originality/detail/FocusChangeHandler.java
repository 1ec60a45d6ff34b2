package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.view.View;

/**
 * Focus listener that shows the publish bar in full (translation 0) when the view gains focus,
 * keeping a strong reference to the activity.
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
        if (hasFocus) {
            activity.updatePublishTranslation(0);
        }
    }
}
