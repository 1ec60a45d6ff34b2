/*
 * Binds IncludeView's three fields to the two radio buttons and the view found under the layout
 * passed to IncludeView's constructor, and clears them again on unbind. ButterKnife's required
 * lookups fail with an error naming the field if an id is missing or, for the radio buttons, the
 * view has another class.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailFragment$IncludeView_ViewBinding<T extends GoodsDetailFragment.IncludeView>
        implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailFragment$IncludeView_ViewBinding(T target, View source) {
        this.target = target;

        target.rbtnFeature = Utils.findRequiredViewAsType(source, R.id.rbtn_1, "field 'rbtnFeature'",
                RadioButton.class);
        target.rbtnSpecification =
            Utils.findRequiredViewAsType(source, R.id.rbtn_2, "field 'rbtnSpecification'",
                    RadioButton.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, so each binding can be unbound only once. IncludeView.release
        // reaches this method through the Unbinder it stores.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rbtnFeature = null;
        target.rbtnSpecification = null;
        target.view = null;

        this.target = null;
    }
}
