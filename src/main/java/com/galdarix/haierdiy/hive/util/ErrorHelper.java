/*
 * Turns a Throwable into a user-facing message through AndroidUtils, passing the current login
 * delegate. It needs DesignCenterApi.init to have run, because getInstance throws otherwise.
 */
package com.galdarix.haierdiy.hive.util;

import android.content.Context;

import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;

public class ErrorHelper {
    public static String getErrorMessage(Context context, Throwable throwable) {
        return AndroidUtils.getErrorMessage(context, throwable, DesignCenterApi.getInstance().getUserLoginDelegate());
    }
}
