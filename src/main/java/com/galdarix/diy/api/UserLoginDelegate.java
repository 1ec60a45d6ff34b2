package com.galdarix.diy.api;

import android.content.Context;

/**
 * Starts the host app's login.
 */
public interface UserLoginDelegate {

    void loginUser(Context context);
}
