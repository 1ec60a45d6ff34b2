/*
 * Turns a throwable into a message shown to the user, passing along the mall's login delegate;
 * MallApi.init must have run first, or getInstance throws.
 */
package com.galdarix.diy.mall.data.api;

import android.content.Context;

import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.util.AndroidUtils;

public class ErrorHelper {

    public static String getErrorMessage(Context context, Throwable e){
        return AndroidUtils.getErrorMessage(context, e, MallApi.getInstance().getUserLoginDelegate());
    }

}
