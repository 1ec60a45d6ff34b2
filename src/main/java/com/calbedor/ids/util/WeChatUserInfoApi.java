package com.calbedor.ids.util;

import android.os.Handler;
import android.os.Looper;

import com.galdarix.diy.util.ServerSetting;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat's web API for a login: trades the authorization code of a WeChat login for an access
 * token and open id (sns/oauth2/access_token), then reads the user's profile with them
 * (sns/userinfo). The profile JSON (nickname, sex, headimgurl, openid ...) reaches the listener on
 * the main thread.
 */
public class WeChatUserInfoApi {

	private static final String BASE_URL = ServerSetting.url("https://api.weixin.qq.com/sns/");
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public static void geteChatUserInfo(final String code, final String appId, final String appSecret,
										final RequestListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String response = null;
				Exception error = null;
				try {
					JSONObject token = new JSONObject(fetch(HttpUrl.get(BASE_URL + "oauth2/access_token").newBuilder()
							.addQueryParameter("appid", appId)
							.addQueryParameter("secret", appSecret)
							.addQueryParameter("code", code)
							.addQueryParameter("grant_type", "authorization_code")
							.build()));
					if (!token.has("access_token")) {
						throw new IOException(token.optString("errmsg", "no access_token"));
					}
					response = fetch(HttpUrl.get(BASE_URL + "userinfo").newBuilder()
							.addQueryParameter("access_token", token.getString("access_token"))
							.addQueryParameter("openid", token.getString("openid"))
							.build());
				} catch (Exception e) {
					error = e;
				}
				final String result = response;
				final Exception failure = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onCompletion(result, failure);
					}
				});
			}
		}, "wechat-userinfo").start();
	}

	private static String fetch(HttpUrl url) throws IOException {
		try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
			if (!response.isSuccessful() || response.body() == null) {
				throw new IOException("HTTP " + response.code());
			}
			return response.body().string();
		}
	}
}
