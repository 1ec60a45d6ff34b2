/*
 * Assigns MyPostHolder's title, time, status and root fields from the inflated row, and attaches a
 * debouncing listener on the root that calls rlRootClicked. unbind clears those fields and the
 * listener. Each lookup throws, naming the field, when its view is missing or of the wrong type.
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

public class MyPostHolder_ViewBinding<T extends MyPostHolder> implements Unbinder {
    protected T target;
    private View rlRootView;

    @UiThread
    public MyPostHolder_ViewBinding(final T holder, View view) {
        this.target = holder;
        holder.postTitle = Utils.findRequiredViewAsType(view, R.id.my_post_label, "field 'postTitle'", TextView.class);
        holder.postTime = Utils.findRequiredViewAsType(view, R.id.my_post_tv_time, "field 'postTime'", TextView.class);
        holder.postStatus = Utils.findRequiredViewAsType(view, R.id.my_post_status, "field 'postStatus'", TextView.class);
        // The root is found untyped and kept in rlRootView, because unbind still needs this View
        // to remove the listener after the holder's field has been nulled.
        View rlRootView = Utils.findRequiredView(view, R.id.rl_root, "field 'rlRoot' and method 'rlRootClicked'");
        holder.rlRoot = Utils.castView(rlRootView, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        this.rlRootView = rlRootView;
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
        // unbind works once: the first call nulls target, and any later call throws
        // IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.postTitle = null;
            target.postTime = null;
            target.postStatus = null;
            target.rlRoot = null;
            this.rlRootView.setOnClickListener(null);
            this.rlRootView = null;
            this.target = null;
        }
    }
}
