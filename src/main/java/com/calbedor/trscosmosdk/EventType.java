/*
 * Kinds of interaction events passed to EventCallback: opening a link, or requesting login.
 */
package com.calbedor.trscosmosdk;

import android.support.annotation.Keep;

@Keep
public enum EventType {
    /**
     * 打开链接
     */
    OPEN_LINK,
    /**
     * 要求登录
     */
    REQUEST_LOGIN,

}
