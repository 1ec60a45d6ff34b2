/*
 * Fills the two header views of `HomeTitleHeaderHolder` from the inflated row. `unbind` clears
 * them. No click listeners are set up here.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class HomeTitleHeaderHolder_ViewBinding<T extends HomeTitleHeaderHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeTitleHeaderHolder_ViewBinding(T target, View source) {
        this.target = target;


        // Both lookups are required, so a layout without either id fails at bind time.
        target.ricIcon = Utils.findRequiredViewAsType(source, R.id.ric_icon, "field 'ricIcon'", RoundImageView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling `unbind` twice throws, because the first call nulls `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ricIcon = null;
        target.tvHeadTitle = null;

        this.target = null;
    }
}
