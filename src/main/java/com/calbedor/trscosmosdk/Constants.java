/*
 * Public string keys (title, url, id, tid, special, channel id) kept as shared constants; @Keep
 * retains them under code shrinking.
 */
package com.calbedor.trscosmosdk;

import android.support.annotation.Keep;

@Keep
public class Constants {
    public static String TITLE = "title";
    public static String URL = "url";
    public static String ID = "id";
    public static String TID = "tid";
    public static String SPECIAL = "special";
    public static String CHANNEL_ID = "channel_id";
}
