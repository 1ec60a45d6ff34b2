/*
 * Finds DesignerWorkHolder's square cover image and its title and time TextViews in a source view,
 * and stores them in the holder's fields. On unbind it sets the same three fields back to null.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.SquareImageView;

public class DesignerWorkHolder_ViewBinding<T extends DesignerWorkHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DesignerWorkHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Typed to SquareImageView, so a layout that uses a plain ImageView for siv_work fails
        // here with an exception naming sivWork.
        target.sivWork = Utils.findRequiredViewAsType(source, R.id.siv_work, "field 'sivWork'", SquareImageView.class);
        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_title, "field 'tvWorkTitle'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_all_project_publish_time, "field 'tvPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sivWork = null;
        target.tvWorkTitle = null;
        target.tvPublishTime = null;

        // Setting target to null last makes any second unbind throw.
        this.target = null;
    }
}
