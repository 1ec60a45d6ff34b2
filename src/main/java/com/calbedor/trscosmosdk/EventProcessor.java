/*
 * Deferred action an EventCallback returns; process() performs it, returning a boolean.
 */
package com.calbedor.trscosmosdk;

import android.support.annotation.Keep;

@Keep
public interface EventProcessor {

    /**
     * 处理事件
     */
    boolean process();
}
