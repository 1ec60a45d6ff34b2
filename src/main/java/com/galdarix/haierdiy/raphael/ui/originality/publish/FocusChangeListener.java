/*
 * Focus listener that passes each focus change, with the view and its new focus state, to the
 * activity's onEditorFocusChanged. It does nothing else and holds a strong reference to the
 * activity.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {
    private final PublishOriginalityActivity activity;

    private FocusChangeListener(PublishOriginalityActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(PublishOriginalityActivity activity) {
        return new FocusChangeListener(activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onEditorFocusChanged(v, hasFocus);
    }
}
