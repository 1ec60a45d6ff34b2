/*
 * Looks up the name and value text views of one specification row and stores them in the holder,
 * then clears both references on unbind. The holder's constructor runs this through
 * ButterKnife.bind right after it inflates its row.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailFragment$SpecificationsViewHolder_ViewBinding<T extends GoodsDetailFragment.SpecificationsViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailFragment$SpecificationsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'",
                TextView.class);
        target.tvSpecValue = Utils.findRequiredViewAsType(source, R.id.tv_spec_value,
                "field 'tvSpecValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the target is dropped after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvSpecName = null;
        target.tvSpecValue = null;

        this.target = null;
    }
}
