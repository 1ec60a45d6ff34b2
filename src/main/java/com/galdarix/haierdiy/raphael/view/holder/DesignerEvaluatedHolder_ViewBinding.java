/*
 * Looks up the three star containers of DesignerEvaluatedHolder in a source view and assigns them
 * to its fields. On unbind it sets those fields back to null, so the holder no longer refers to
 * the views.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class DesignerEvaluatedHolder_ViewBinding<T extends DesignerEvaluatedHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DesignerEvaluatedHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.handOverStars = Utils.findRequiredViewAsType(source, R.id.ll_handover_stars, "field 'handOverStars'", LinearLayout.class);
        target.qualityStars = Utils.findRequiredViewAsType(source, R.id.ll_quality_stars, "field 'qualityStars'", LinearLayout.class);
        target.communicationStars = Utils.findRequiredViewAsType(source, R.id.ll_communication_stars, "field 'communicationStars'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call;
        // callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.handOverStars = null;
        target.qualityStars = null;
        target.communicationStars = null;

        this.target = null;
    }
}
