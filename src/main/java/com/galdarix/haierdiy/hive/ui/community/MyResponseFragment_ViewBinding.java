/*
 * ButterKnife binding for MyResponseFragment. It fills the fragment's recycler view,
 * pull-to-refresh frame and empty-state text view from the source view, and nulls them again on
 * unbind.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.hive.R;

public class MyResponseFragment_ViewBinding<T extends MyResponseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyResponseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing from the layout or the
        // view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrfl = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
        target.tvNoCollection = Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so repeating unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ptrfl = null;
        target.tvNoCollection = null;

        this.target = null;
    }
}
