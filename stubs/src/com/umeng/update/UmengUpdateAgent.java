// Stand-in for the UMeng update SDK (not served by any registry): only the members this app calls.
package com.umeng.update;

import android.content.Context;

/** Never finds an update: update(...) checks nothing and shows nothing. */
public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    private UmengUpdateAgent() {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
    }
}
