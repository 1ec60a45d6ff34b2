/*
 * Implements ShareComponent by forwarding both share calls to the share delegate held by the
 * DesignCenterApi singleton, and does nothing when no delegate is set.
 */
package com.galdarix.haierdiy.hive.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galdarix.haierdiy.hive.api.DesignCenterApi;

import com.calbedor.trscosmosdk.component.ShareComponent;

public class ShareComponentImpl implements ShareComponent {
    @Override public void doShare(Context context, String title, String content, String info, String iconUrl) {
        // Sharing needs an Activity context. A null or non-Activity context returns quietly,
        // without reaching the delegate.
        if (context == null || !(context instanceof Activity)) {
            return;
        }

        if (DesignCenterApi.getInstance().getShareDelegate() == null) {
            return;
        }

        DesignCenterApi.getInstance().getShareDelegate().doShare(context, title, content, info, iconUrl);
    }

    /**
     * Unlike doShare, this forwards any context, null included, as long as a delegate is set.
     */
    @Override public void onShareActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (DesignCenterApi.getInstance().getShareDelegate() == null) {
            return;
        }

        DesignCenterApi.getInstance().getShareDelegate().onShareActivityResult(context, requestCode, resultCode, data);
    }
}
