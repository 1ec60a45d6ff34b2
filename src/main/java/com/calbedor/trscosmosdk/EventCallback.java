package com.calbedor.trscosmosdk;

import android.content.Context;
import android.support.annotation.Keep;

import java.util.Map;

/**
 * 交互事件回调
 */
@Keep
public interface EventCallback {

    /**
     * 来自子组件的交互事件。依靠{@link EventProcessor}在合适的时机进一步地处理该事件。
     *
     * @param context   当前上下文
     * @param page      事件发送页面
     * @param eventType 事件类型
     * @param action    响应事件
     * @param extras    附加数据
     * @return 事件处理器
     */
    EventProcessor onEvent(Context context, EventType eventType, UIPage page, String action, Map<String, Object> extras);
}
