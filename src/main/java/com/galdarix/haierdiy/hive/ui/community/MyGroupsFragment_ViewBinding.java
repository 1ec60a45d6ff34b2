/*
 * Binds MyGroupsFragment's list, pull-to-refresh layout and empty-state text to the fragment's
 * fields for ButterKnife; unbind nulls them again and throws if called a second time.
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

public class MyGroupsFragment_ViewBinding<T extends MyGroupsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyGroupsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrfl = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
        target.tvNoCollection = Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so this check is what rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ptrfl = null;
        target.tvNoCollection = null;

        this.target = null;
    }
}
