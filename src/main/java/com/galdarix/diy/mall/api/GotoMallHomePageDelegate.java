/*
 * Callback that MallApi stores, asked to open the mall home page for a context.
 */
package com.galdarix.diy.mall.api;

import android.content.Context;

public interface GotoMallHomePageDelegate {
    void gotoMallHomePage(Context context);
}
