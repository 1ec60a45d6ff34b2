package com.galdarix.diy.util;

import android.text.TextUtils;

/**
 * The one setting that points every server address the app names at another server, such as the
 * stand-in server in stubs/: the system property {@value #PROPERTY}, e.g. http://127.0.0.1:8090.
 * While it is unset, each address stays the code's own.
 */
public class ServerSetting {

    public static final String PROPERTY = "diy.server";

    /** The server that the setting names, without a trailing slash, or null when it is unset. */
    public static String get() {
        String server = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** The given address on the server of the setting: its scheme and host are replaced, its path stays. */
    public static String url(String url) {
        String server = get();
        if (server == null) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return path < 0 ? server : server + url.substring(path);
    }
}
