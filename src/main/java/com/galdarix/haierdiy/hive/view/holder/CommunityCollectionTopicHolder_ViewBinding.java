/*
 * Puts the views of a CommunityCollectionTopicHolder row into its fields and wires its click
 * handlers; unbind reverses both. The constructor looks up each view by id in the inflated row and
 * throws if a required view is missing or of the wrong type. The root, delete button and checkbox
 * get debouncing listeners that call rlRootClicked, btnDeleteClicked and checkBoxClicked. Those
 * three views are also kept in fields, so unbind can detach their listeners. unbind works once; a
 * second call throws.
 */
package com.galdarix.haierdiy.hive.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.hive.R;

public class CommunityCollectionTopicHolder_ViewBinding<T extends CommunityCollectionTopicHolder> implements
        Unbinder {
    protected T target;
    private View rlRootView;
    private View btnDeleteView;
    private View checkBoxView;

    @UiThread
    public CommunityCollectionTopicHolder_ViewBinding(final T holder, View view) {
        this.target = holder;

        // Views that also get a listener use findRequiredView then castView, which keeps the
        // untyped View for later listener removal. Views that only fill a field use
        // findRequiredViewAsType.
        View rlRootView = Utils.findRequiredView(view, R.id.rl_root, "field 'rlRoot' and method 'rlRootClicked'");
        holder.rlRoot = Utils.castView(rlRootView, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        this.rlRootView = rlRootView;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable post has run, so a quick double tap calls the handler once.
        rlRootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                holder.rlRootClicked();
            }
        });

        View btnDeleteView =
                Utils.findRequiredView(view, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClicked'");
        holder.btnDelete = Utils.castView(btnDeleteView, R.id.btn_delete, "field 'btnDelete'", Button.class);
        this.btnDeleteView = btnDeleteView;
        btnDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                holder.btnDeleteClicked();
            }
        });

        holder.scrollViewLayout =
                Utils.findRequiredViewAsType(view, R.id.scrollview_layout, "field 'scrollViewLayout'", ScrollViewLayout.class);

        View checkBoxView = Utils.findRequiredView(view, R.id.check_box, "field 'checkBox' and method 'checkBoxClicked'");
        holder.checkBox = Utils.castView(checkBoxView, R.id.check_box, "field 'checkBox'", CheckBox.class);
        this.checkBoxView = checkBoxView;
        checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                holder.checkBoxClicked();
            }
        });

        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag. It is null only after an earlier unbind, which is why
        // a second call throws IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.rlRoot = null;
            target.btnDelete = null;
            target.scrollViewLayout = null;
            target.checkBox = null;
            target.tvName = null;
            target.tvTime = null;
            // Each listener is detached before its view reference is dropped. The anonymous
            // listeners capture the holder, so until this runs the row's views keep the holder
            // reachable.
            this.rlRootView.setOnClickListener(null);
            this.rlRootView = null;
            this.btnDeleteView.setOnClickListener(null);
            this.btnDeleteView = null;
            this.checkBoxView.setOnClickListener(null);
            this.checkBoxView = null;
            this.target = null;
        }
    }
}
