/*
 * Binds AirHomePlateHolder to its plate layout. tvTitle, tvMore, the plain views view and view1,
 * the inner list and the root are looked up by id. Clicks on tvMore reach tvMoreIsClicked through
 * a debounced listener. unbind clears these references and the listener, and it may be called only
 * once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class AirHomePlateHolder_ViewBinding<T extends AirHomePlateHolder> implements Unbinder {
    protected T target;

    private View clickView;

    @UiThread
    public AirHomePlateHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // This view is both a field and a click source, so it is found once, then cast and kept in
        // clickView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'tvMoreIsClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvMoreIsClicked();
            }
        });
        // No cast is needed because these fields are declared as plain View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvMore = null;
        target.view = null;
        target.view1 = null;
        target.recyclerView = null;
        target.rlRoot = null;

        // clickView is the tv_more view, so clearing its listener here ends the route to
        // tvMoreIsClicked.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
