/*
 * Wires ApplyNotificationHolder's notificationText field to the TextView found in a source view,
 * and clears it again on unbind.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class ApplyNotificationHolder_ViewBinding<T extends ApplyNotificationHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ApplyNotificationHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if source has no view with this id or that view is not a TextView, so a layout
        // mismatch fails at bind time and not on first use.
        target.notificationText = Utils.findRequiredViewAsType(source, R.id.tv_notification_text, "field 'notificationText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.notificationText = null;

        this.target = null;
    }
}
