/*
 * Assigns MyResponseHolder's time, content and original-content text views and its root layout
 * from the inflated row. Root clicks go to rlRootClicked through a debouncing listener. unbind
 * nulls the four fields, removes the listener and clears target, so it runs only once; a second
 * call throws.
 */
package com.galdarix.haierdiy.hive.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.hive.R;

public class MyResponseHolder_ViewBinding<T extends MyResponseHolder> implements Unbinder {
    protected T target;
    private View rlRootView;

    @UiThread
    public MyResponseHolder_ViewBinding(final T holder, View view) {
        this.target = holder;
        holder.responseTime = Utils.findRequiredViewAsType(view, R.id.my_response_tv_time, "field 'responseTime'", TextView.class);
        holder.responseContent =
                Utils.findRequiredViewAsType(view, R.id.my_response_content, "field 'responseContent'", TextView.class);
        holder.originalContent = Utils.findRequiredViewAsType(view, R.id.my_response_original_content, "field 'originalContent'",
                TextView.class);


        // Unlike the text views, the root is kept in rlRootView, so its listener can be detached
        // during unbind.
        View rlRootView = Utils.findRequiredView(view, R.id.rl_root, "field 'rlRoot' and method 'rlRootClicked'");
        holder.rlRoot = Utils.castView(rlRootView, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        this.rlRootView = rlRootView;
        // The anonymous listener captures the holder, and the view keeps it reachable until unbind
        // clears the listener.
        rlRootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                holder.rlRootClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.responseTime = null;
            target.responseContent = null;
            target.originalContent = null;
            target.rlRoot = null;
            this.rlRootView.setOnClickListener(null);
            this.rlRootView = null;
            this.target = null;
        }
    }
}
