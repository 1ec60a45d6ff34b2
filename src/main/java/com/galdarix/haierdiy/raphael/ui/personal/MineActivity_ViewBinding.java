/*
 * Binds MineActivity's frame layout, title, back button and right button from the root view, and
 * routes the two buttons' clicks to backClicked and btnRightClicked through debouncing listeners.
 * The two clickable views are kept in their own fields so that unbind can remove their listeners
 * after clearing the target's fields.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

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

import com.galdarix.haierdiy.raphael.R;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
    protected T target;
    private View ibtnLeftView;
    private View btnRightView;

    @UiThread
    public MineActivity_ViewBinding(final T target, View view) {
        this.target = target;
        target.frameLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        // Each button is looked up once and used for both the field and the click listener. The
        // description names both, so a missing view reports which binding failed.
        View view1 = Utils.findRequiredView(view, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = butterknife.internal.Utils.castView(view1, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        ibtnLeftView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClicked();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
        target.btnRight = butterknife.internal.Utils.castView(view2, R.id.btn_right, "field 'btnRight'", Button.class);
        btnRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnRightClicked();
            }
        });
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.frameLayout = null;
        target.ibtnLeft = null;
        target.btnRight = null;
        target.tvTitle = null;
        // Removing the listeners drops the anonymous listener classes' references to the activity.
        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        this.target = null;
    }
}
