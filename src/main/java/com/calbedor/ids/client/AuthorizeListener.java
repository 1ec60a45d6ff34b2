/*
 * Callback receiving either a result map or an exception after authorization.
 */
package com.calbedor.ids.client;

import java.util.HashMap;

public interface AuthorizeListener {
	public void onCompletion(HashMap<String, String> map, Exception e);
}
