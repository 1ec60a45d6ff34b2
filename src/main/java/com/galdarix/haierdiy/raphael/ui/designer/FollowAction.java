/*
 * Handles a bus event for the designer screen. A logged-out user gets a login prompt and, if a
 * login delegate is registered, the login flow. For a logged-in user, the event's Intent is
 * started or, without one, the shown designer is followed through the presenter.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import android.content.Intent;

import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;

import rx.functions.Action1;

final class FollowAction implements Action1 {
    private final DesignerActivity activity;

    private FollowAction(DesignerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DesignerActivity activity) {
        return new FollowAction(activity);
    }

    @Override
    public void call(Object event) {
        BusEvent evt = (BusEvent) event;
        if (!UserUtil.isUserLogin()) {
            activity.showToast(activity.getString(R.string.please_login_firstly));

            if (DesignCenterAPI.getInstance().getUserLoginDelegate() != null) {
                DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(activity);
            }

        } else {
            // An Intent payload is launched as is. Any other payload means follow, whose success
            // comes back through showDesignerInfo(null).
            if (evt.getData() instanceof Intent) {
                activity.startActivity((Intent)evt.getData());
            } else {
                activity.presenter.followDesigner(activity.designerId);
            }
        }
    }
}
