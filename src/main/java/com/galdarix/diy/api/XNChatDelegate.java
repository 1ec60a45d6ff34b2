package com.galdarix.diy.api;

import android.app.Activity;

/**
 * Opens the host app's customer-service chat, about a goods item when goodsImg is given.
 */
public interface XNChatDelegate {

    void gotoXNChatActivity(Activity activity, String erpParam, String xnTitle, String goodsName, String goodsImg,
                            String goodsPrice, String goodsUrl, String xnId);
}
