/*
 * Fills MyGroupsHolder's six view fields from its inflated row and wires the row click; unbind
 * undoes both. The five display views are looked up and type-checked directly. The root is looked
 * up untyped, cast into rlRoot and kept in rlRootView, so its debouncing listener, which calls
 * rlRootClicked, can be removed later. A missing or mistyped view makes the lookup throw, and the
 * message names the field.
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

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.hive.R;

public class MyGroupsHolder_ViewBinding<T extends MyGroupsHolder> implements Unbinder {
    protected T target;
    private View rlRootView;

    @UiThread
    public MyGroupsHolder_ViewBinding(final T holder, View view) {
        this.target = holder;
        holder.icon = Utils.findRequiredViewAsType(view, R.id.groups_icon, "field 'icon'", RoundImageView.class);
        holder.postTotal = Utils.findRequiredViewAsType(view, R.id.post_total, "field 'postTotal'", TextView.class);
        holder.memTotal = Utils.findRequiredViewAsType(view, R.id.mem_total, "field 'memTotal'", TextView.class);
        holder.groupTitle = Utils.findRequiredViewAsType(view, R.id.my_groups_title, "field 'groupTitle'", TextView.class);
        holder.groupInfo = Utils.findRequiredViewAsType(view, R.id.my_groups_info, "field 'groupInfo'", TextView.class);


        // rlRoot must be a LinearLayout in item_my_groups_content. castView throws if the layout
        // declares another type under this id.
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
        // A null target means unbind already ran. The method throws instead of clearing twice, so
        // callers must unbind exactly once.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.icon = null;
            target.postTotal = null;
            target.memTotal = null;
            target.groupTitle = null;
            target.groupInfo = null;
            target.rlRoot = null;
            // The listener is removed from the view before the reference is dropped, because the
            // anonymous listener captures the holder.
            this.rlRootView.setOnClickListener(null);
            this.rlRootView = null;
            this.target = null;
        }
    }
}
