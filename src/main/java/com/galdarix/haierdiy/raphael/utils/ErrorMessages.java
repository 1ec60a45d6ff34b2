/*
 * Turns an error into user-facing text through AndroidUtils, passing the design-center API's
 * current user-login delegate as the third argument.
 */
package com.galdarix.haierdiy.raphael.utils;

import android.content.Context;

import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;

public class ErrorMessages {

    public static String getErrorMessage(Context context, Throwable error) {
        return AndroidUtils.getErrorMessage(context, error, DesignCenterAPI.getInstance().getUserLoginDelegate());
    }

}
