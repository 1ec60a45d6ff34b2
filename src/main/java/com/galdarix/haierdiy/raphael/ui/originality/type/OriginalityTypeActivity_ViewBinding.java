/*
 * Binds OriginalityTypeActivity's views and back button. The constructor fills the title, right
 * button and recycler view fields from the given root view and routes taps on the back view to
 * backClicked; unbind clears all of them.
 */
package com.galdarix.haierdiy.raphael.ui.originality.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class OriginalityTypeActivity_ViewBinding<T extends OriginalityTypeActivity> implements Unbinder {
    protected T target;
    private View backView;

    @UiThread
    public OriginalityTypeActivity_ViewBinding(final T target, View view) {
        this.target = target;
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnRight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_right, "field 'btnRight'", Button.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Only this view is kept in a field, because unbind must later remove its listener. If the
        // view is absent, findRequiredView fails while binding instead of leaving a null.
        backView = Utils.findRequiredView(view, R.id.ibtn_left, "method 'backClicked'");
        // The debouncing listener drops rapid repeated taps, so a double tap does not run
        // backClicked twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.btnRight = null;
        target.recyclerView = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
