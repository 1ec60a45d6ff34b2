/*
 * Finds the detail activity's views inside a root and assigns them to its fields, attaching
 * debounced click listeners that call backClicked and projectProcessClicked. The constructor fills
 * every field the activity uses and keeps the two clicked views so unbind can detach their
 * listeners. unbind clears fields and listeners once; a second call throws, since target is nulled
 * at its end.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.raphael.R;

public class ProjectDetailActivity_ViewBinding<T extends ProjectDetailActivity> implements Unbinder {
    protected T target;

    private View ibtnLeftView;
    private View btnRightView;

    @UiThread
    public ProjectDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.coordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout01, "field 'coordinatorLayout'", CoordinatorLayout.class);
        View view;
        // The clickable views come from findRequiredView, so one View both fills the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = butterknife.internal.Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageView.class);
        // Kept only so unbind can remove this listener later.
        ibtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClicked();
            }
        });
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'projectProcessClicked'");
        target.btnRight = butterknife.internal.Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.projectProcessClicked();
            }
        });
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrfl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.coordinatorLayout = null;
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.recyclerView = null;
        target.ptrfl = null;

        // Removing the listeners stops these views from keeping a reference to the activity.
        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;

        this.target = null;
    }
}
