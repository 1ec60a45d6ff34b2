/*
 * Connects a GoodsListHolder to its inflated row and sends clicks on the row root to
 * gotoProductDetail. The constructor looks up each required view by id and stores it in the
 * holder's package-visible fields, and unbind reverses all of this. ButterKnife.bind in the
 * holder's constructor creates this binding. unbind may run only once, because the cleared target
 * makes a second call throw IllegalStateException.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsListHolder_ViewBinding<T extends GoodsListHolder> implements Unbinder {

    protected T target;

    private View llRootView;

    @UiThread
    public GoodsListHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.goods_riv, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'tvPrice'", TextView.class);
        // The row root is looked up once and serves as both the llRoot field and the click source.
        // It is also kept in llRootView so unbind can still detach the listener after
        // target.llRoot is nulled.
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'gotoProductDetail'");
        target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        llRootView = view;
        // The debouncing listener filters out repeated clicks in quick succession, so a fast
        // double tap does not open the detail page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoProductDetail();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
                ProgressBar.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'",
                TextView.class);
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
        target.progressBar = null;
        target.tvPercent = null;

        llRootView.setOnClickListener(null);
        llRootView = null;

        this.target = null;
    }
}
