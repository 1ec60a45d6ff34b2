// Stand-in for the UMeng common SDK (not served by any registry): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Initialises nothing remote; init only logs (when logging is on) that the stand-in is in use. */
public class UMConfigure {

    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** @param deviceType 1 = phone, 2 = box; @param pushSecret may be null */
    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "UMeng stand-in: analytics are not sent (device type " + deviceType + ")");
        }
    }
}
