/*
 * Binds the detail screen's views to the activity's fields and wires its two buttons. The
 * constructor looks up each id in source and fails if a required view is missing or has the wrong
 * type. It then installs debouncing click listeners that call backClicked and btnRightClicked.
 * unbind reverses this by clearing the fields and listeners, and it can succeed only once.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class DirectMessageDetailActivity_ViewBinding<T extends DirectMessageDetailActivity> implements
        Unbinder {

    protected T target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View ibtnLeftView;
    private View btnRightView;

    @UiThread
    public DirectMessageDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both uses.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = butterknife.internal.Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        ibtnLeftView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
        // handled, so a double tap does not trigger the action twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backClicked();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
        target.btnRight = butterknife.internal.Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
        btnRightView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnRightClicked();
            }
        });

        // These views have no listener, so each is looked up and cast in one step.
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ricUser = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ric_user, "field 'ricUser'", RoundImageView.class);
        target.tvUserName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tvPublishView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T aTarget = target;

        // A second unbind finds target already null and throws instead of silently succeeding.
        if (aTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        aTarget.ibtnLeft = null;
        aTarget.btnRight = null;
        aTarget.tvTitle = null;
        aTarget.ricUser = null;
        aTarget.tvUserName = null;
        aTarget.webView = null;
        aTarget.tvPublishView = null;

        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;

        btnRightView.setOnClickListener(null);
        btnRightView = null;

        // Cleared last; this is what makes a repeated unbind reach the check above.
        target = null;
    }
}
