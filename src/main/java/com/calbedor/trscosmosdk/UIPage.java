/*
 * Pages that send events; each value is the key under which at most one EventCallback is
 * registered.
 */
package com.calbedor.trscosmosdk;

import android.support.annotation.Keep;

@Keep
public enum UIPage {

    /**
     * 全局
     */
    GLOBAL,
    /**
     * 话题主界面
     */
    TOPIC_MAIN,
    /**
     * 小组页
     */
    GROUP_INDEX,

    /**
     * 话题详情页
     */
    TOPIC_DETAIL,
    /**
     * 话题编辑页
     */
    TOPIC_EDIT
}
