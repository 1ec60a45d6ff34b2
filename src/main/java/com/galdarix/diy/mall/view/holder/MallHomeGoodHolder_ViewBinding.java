/*
 * Looks up the cover, title, price and root views of a MallHomeGoodHolder row by id and type and
 * stores them in the holder. unbind nulls the same four fields and throws IllegalStateException on
 * a repeated call. Unlike the GoodsListHolder binding, this one sets no click listener on the root
 * view, so there is nothing to detach.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class MallHomeGoodHolder_ViewBinding<T extends MallHomeGoodHolder> implements Unbinder {

    protected T target;

    @UiThread
    public MallHomeGoodHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.goods_riv, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'tvPrice'", TextView.class);
        // A missing or wrongly typed view fails here, with the quoted field name in the error
        // message.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivCover = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.llRoot = null;

        this.target = null;
    }
}
