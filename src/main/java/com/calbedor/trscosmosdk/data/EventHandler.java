/*
 * Contract for handling a UI page event, returning true when some handler consumed it.
 */
package com.calbedor.trscosmosdk.data;

import android.content.Context;

import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.UIPage;

import java.util.Map;

public interface EventHandler {

    boolean handleEvent(Context context, UIPage page, EventType eventType, String forumSid, Map<String, Object> params);
}
