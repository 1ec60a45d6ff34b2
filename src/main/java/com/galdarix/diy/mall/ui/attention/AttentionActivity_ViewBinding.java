/*
 * Finds the activity's views by id, assigns them to its bound fields, and wires the back button to
 * goBackClicked. The constructor runs the lookups, and unbind releases every reference. A required
 * view that is missing from the layout makes the constructor throw.
 */
package com.galdarix.diy.mall.ui.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class AttentionActivity_ViewBinding<T extends AttentionActivity> implements Unbinder {
    protected T target;
    /**
     * Kept apart from the target's field so that unbind can still remove the click listener after
     * the field is nulled.
     */
    private View ibtnLeftView;

    @UiThread
    public AttentionActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The description string names both the field and the method, so that a missing view gives
        // an error that points at both.
        View ibtnLeft = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'goBackClicked'");
        target.ibtnLeft = Utils.castView(ibtnLeft, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        this.ibtnLeftView = ibtnLeft;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so one quick double tap runs goBackClicked only once.
        ibtnLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goBackClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
        target.tvNoCollection = Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Both are plain Views, so no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second call to unbind fails, because target is nulled at the end of the first.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ibtnLeft = null;
            target.tvTitle = null;
            target.btnRight = null;
            target.tvNoCollection = null;
            target.recyclerView = null;
            target.view = null;
            target.bottomBar = null;
            // Removing the listener ends the button's reference to the anonymous class, which in
            // turn holds the activity.
            this.ibtnLeftView.setOnClickListener(null);
            this.ibtnLeftView = null;
            this.target = null;
        }
    }
}
