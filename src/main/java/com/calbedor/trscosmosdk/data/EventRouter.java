/*
 * Routes an event to the callback registered for its page, then falls back to the GLOBAL callback.
 * The first callback that returns a non-null processor has that processor run, and the event
 * counts as handled.
 */
package com.calbedor.trscosmosdk.data;

import android.content.Context;

import com.calbedor.trscosmosdk.EventCallback;
import com.calbedor.trscosmosdk.EventProcessor;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.UIPage;

import java.util.Map;

public class EventRouter implements EventHandler {
    private Map<UIPage, EventCallback> callbacks;

    public EventRouter(Map<UIPage, EventCallback> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean handleEvent(Context context, UIPage page, EventType eventType, String forumSid, Map<String, Object> params) {
        if (callbacks == null) {
            return false;
        }
        EventCallback callback = callbacks.get(page);
        if (callback != null) {
            EventProcessor processor = callback.onEvent(context, eventType, page, forumSid, params);
            if (processor != null) {
                processor.process();
                return true;
            }
        }

        // The GLOBAL callback is still consulted after a page callback ran, as long as that
        // callback returned null; it receives the original page, not GLOBAL.
        callback = callbacks.get(UIPage.GLOBAL);
        if (callback != null) {
            EventProcessor processor = callback.onEvent(context, eventType, page, forumSid, params);
            if (processor != null) {
                processor.process();
                return true;
            }
        }
        return false;
    }
}
