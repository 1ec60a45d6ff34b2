/*
 * Assigns DesignerPlanHolder's cover image and two text fields from views in a source view, and
 * clears them on unbind. There are no click listeners, so unbind only sets fields to null.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class DesignerPlanHolder_ViewBinding<T extends DesignerPlanHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DesignerPlanHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_plan_work_title, "field 'tvWorkTitle'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_project_plan_publish_time, "field 'tvPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivWork = null;
        target.tvWorkTitle = null;
        target.tvPublishTime = null;

        this.target = null;
    }
}
