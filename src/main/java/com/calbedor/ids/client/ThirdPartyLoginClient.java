package com.calbedor.ids.client;

import android.content.Context;

import java.util.HashMap;

/**
 * A third-party login (QQ, WeChat ...): check that its SDK is present, set it up with the app's
 * keys, run the login, and receive the results that the SDK delivers to an activity.
 */
public interface ThirdPartyLoginClient {

	/** The third party's SDK is present. */
	boolean isValid();

	/** Sets the client up with the app's keys ("appId", "appSecret" ...). */
	void init(HashMap<String, String> map, Context context);

	/** Starts the login; the outcome reaches listener. */
	void authorize(AuthorizeListener listener);

	/** Hands on what the SDK delivered elsewhere: "action" and its Object[] "args". */
	void transpond(HashMap<String, Object> map);
}
