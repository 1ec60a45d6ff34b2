/*
 * Binds CommunityActivity's views and click handlers for ButterKnife.bind. The constructor looks
 * up each required view in source, casts it and stores it on the target. It wires the back button
 * and the right button to backClicked and btnRightClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.hive.R;

/**
 * target is kept only so that unbind can clear it; the two clickable views are kept so that their
 * listeners can be removed.
 */
public class CommunityActivity_ViewBinding<T extends CommunityActivity> implements Unbinder {
    protected T target;

    private View ibtnLeftView;
    private View btnRightView;

    @UiThread
    public CommunityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        View ibtnLeftView = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = Utils.castView(ibtnLeftView, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        this.ibtnLeftView = ibtnLeftView;
        // The debouncing listener ignores further clicks until the pending one has been handled,
        // so a quick double tap calls backClicked once.
        ibtnLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClicked();
            }
        });
        View btnRightView = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
        target.btnRight = Utils.castView(btnRightView, R.id.btn_right, "field 'btnRight'", Button.class);
        this.btnRightView = btnRightView;
        btnRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnRightClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target at its end, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.frameLayout = null;
        target.ibtnLeft = null;
        target.btnRight = null;
        target.tvTitle = null;

        // Removing the listeners drops their references to the activity.
        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;

        this.target = null;
    }
}
