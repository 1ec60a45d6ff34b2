/*
 * Finds ProjectPoolFragment's recycler view, pull-to-refresh layout and empty-state text in the
 * inflated layout and stores them in the fragment's fields. The constructor throws if any of them
 * is missing or has the wrong class. unbind nulls the fields again and may run only once.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.raphael.R;

/**
 * @Filename ProjectPoolFragment_ViewBinding
 * @explain view的绑定方法
 */

public class ProjectPoolFragment_ViewBinding<T extends ProjectPoolFragment> implements Unbinder{
    protected T target;

    @UiThread
    public ProjectPoolFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType checks both that the view exists and that it has the expected
        // class, and names the field in its error.
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrfl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
        target.tvNoCollection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ptrfl = null;
        target.tvNoCollection = null;

        this.target = null;
    }

}
