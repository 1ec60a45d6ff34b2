/*
 * Binds the activity's toolbar views to its package-visible fields and routes clicks on the back
 * image to backClicked. The constructor throws if a required view is missing or has the wrong
 * type. unbind clears the fields and the listener and may run only once per binding.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.haierdiy.raphael.R;

/**
 * @Filename MyProjectActivity_ViewBinding
 * @explain View的绑定方法
 */

public class MyProjectActivity_ViewBinding<T extends MyProjectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView;

    @UiThread
    public MyProjectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failure message shows what
        // needs the view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = butterknife.internal.Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap gives one backClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClicked();
            }
        });
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibtnLeft = null;
        target.tvTitle = null;
        target.btnRight = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
