/*
 * Logs in through the Tencent QQ SDK and reports the user's profile to an AuthorizeListener. init
 * must run first, because it creates the Tencent instance and keeps the context that authorize
 * casts to Activity to start login. A login reply with ret "0" and a non-empty token, expiry and
 * openid stores them on the Tencent instance and then calls getUserInfo. getUserInfo maps the
 * profile into head, sex, nick, openId and authSite keys. Errors, cancels and parse failures reach
 * the listener with a null map and an exception.
 */
package com.calbedor.ids.client;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calbedor.ids.util.IDSException;

import java.util.HashMap;

import org.json.JSONObject;

public class QQClient implements ThirdPartyLoginClient {

	Tencent tencent;
	String openId;
	private Context context;
	private Class tecentClass;

	/**
	 * Reports whether the Tencent SDK class can be loaded; a lookup failure is swallowed, which
	 * leaves the field null and the result false.
	 */
	@Override
	public boolean isValid() {
		boolean result = false;
		try {
			tecentClass = Class.forName("com.tencent.tauth.Tencent");
		} catch (Exception e) {
		}
		if (tecentClass != null) {
			result = true;
		}
		return result;
	}

	@Override
	public void init(HashMap<String, String> map, Context context) {
		tencent = Tencent.createInstance(map.get("appId"), context);
		this.context = context;
	}

	@Override
	public void authorize(final AuthorizeListener listener) {
		// The context given to init must be an Activity, or this cast throws ClassCastException.
		tencent.login((Activity) context, "all", new IUiListener() {

			@Override
			public void onError(UiError arg0) {
				listener.onCompletion(null, new Exception("code="
						+ arg0.errorCode + ";message=" + arg0.errorMessage));
			}

			@Override
			public void onComplete(Object arg0) {
				try {
					JSONObject rs = (JSONObject) arg0;
					String ret = rs.getString("ret");
					// Only ret "0" counts as success; any other value, or a missing key that makes
					// getString throw, ends in TencentLoginFailed.
					if (ret.equals("0")) {
						String accessToken = rs.getString("access_token");
						String expires_in = rs.getString("expires_in");
						// Kept in the field so that getUserInfo can put it into the result map
						// later.
						openId = rs.getString("openid");
						if (!TextUtils.isEmpty(accessToken)
								&& !TextUtils.isEmpty(expires_in)
								&& !TextUtils.isEmpty(openId)) {

							// Token and openid must be set before getUserInfo runs, because it
							// builds UserInfo from getQQToken.
							tencent.setAccessToken(accessToken, expires_in);
							tencent.setOpenId(openId);
							getUserInfo(listener);
						} else {
							listener.onCompletion(
									null,
									new IDSException(
											IDSException.ErrorCode.TencentNoAccessToken));
						}
					} else {
						listener.onCompletion(
								null,
								new IDSException(
										IDSException.ErrorCode.TencentLoginFailed));
					}
				} catch (Exception e) {
					listener.onCompletion(null,
							new IDSException(
									IDSException.ErrorCode.TencentLoginFailed));
				}
			}

			@Override
			public void onCancel() {
				listener.onCompletion(
						null,
						new IDSException(
								IDSException.ErrorCode.TencentLoginCanceled));
			}
		});
	}

	final void getUserInfo(final AuthorizeListener listener) {
		UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
		userInfo.getUserInfo(new IUiListener() {

			@Override
			public void onError(UiError arg0) {
				listener.onCompletion(null, new Exception("code="
						+ arg0.errorCode + ";message=" + arg0.errorMessage));
			}

			@Override
			public void onComplete(Object arg0) {
				try {
					JSONObject rs = (JSONObject) arg0;
					String ret = rs.getString("ret");
					if (ret.equals("0")) {
						String faceUrl = rs.getString("figureurl_qq_2");
						String sexStr = rs.getString("gender");
						String nick = rs.getString("nickname");
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("head", faceUrl);
						String sex;
						// Gender text becomes a code: 男 gives "1", 女 gives "2", and any other
						// value gives "3".
						switch (sexStr) {
						case "男":
							sex = "1";
							break;
						case "女":
							sex = "2";
							break;
						default:
							sex = "3";
							break;
						}
						map.put("sex", sex);
						map.put("nick", nick);
						map.put("openId", openId);
						map.put("authSite", "TXQQ");
						listener.onCompletion(map, null);
					} else {
						listener.onCompletion(
								null,
								new IDSException(
										IDSException.ErrorCode.TencentLoginFailed));
					}
				} catch (Exception e) {
					listener.onCompletion(null,
							new IDSException(
									IDSException.ErrorCode.TencentLoginFailed));
				}
			}

			// A cancelled profile request reports TencentLoginFailed, not the cancel code used for
			// login.
			@Override
			public void onCancel() {
				listener.onCompletion(
						null,
						new IDSException(
								IDSException.ErrorCode.TencentLoginFailed));
			}
		});
	}

	/**
	 * Does nothing for this client.
	 */
	@Override
	public void transpond(HashMap<String, Object> map) {

	}

}
