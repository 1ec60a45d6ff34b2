/*
 * Looks up the fragment's tab bar, scroll view, specification list and introduction image by id
 * when the fragment binds its inflated layout, and sets all four to null on unbind. Required
 * lookups fail with an error naming the field when an id is missing or, for the typed ones, the
 * view has the wrong class.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailFragment_ViewBinding<T extends GoodsDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.vFlag = Utils.findRequiredView(source, R.id.v_flag, "field 'vFlag'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'",
                ScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_specification,
                "field 'recyclerView'", RecyclerView.class);
        target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce,
                "field 'ivIntroduce'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target is dropped after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.vFlag = null;
        target.scrollView = null;
        target.recyclerView = null;
        target.ivIntroduce = null;

        this.target = null;
    }
}
