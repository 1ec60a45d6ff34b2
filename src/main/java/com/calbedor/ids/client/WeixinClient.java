/*
 * Logs in through the WeChat SDK in two stages, joined by the listener field. authorize stores the
 * listener and sends an auth request with scope snsapi_userinfo. The reply comes back through
 * transpond. Its "init" action re-creates the API for an activity and hands that activity's intent
 * to the SDK. Its "response" action reads the BaseResp. On success the auth code goes to
 * WeChatUserInfoApi along with appId and appSecret, and the JSON reply is mapped into head, nick,
 * sex, openId and authSite keys. init must run first so that appId, appSecret and api are set.
 */
package com.calbedor.ids.client;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calbedor.ids.util.IDSException;
import com.calbedor.ids.util.RequestListener;
import com.calbedor.ids.util.WeChatUserInfoApi;

import java.util.HashMap;

import org.json.JSONObject;

public class WeixinClient implements ThirdPartyLoginClient {

	private String appId;
	private String appSecret;
	private IWXAPI api;
	private Class wxClass;
	/**
	 * Set by authorize and read in the transpond and getUserInfo callbacks, so a response is only
	 * delivered correctly after authorize has run.
	 */
	AuthorizeListener listener;

	@Override
	public boolean isValid() {
		boolean result = false;
		try {
			wxClass = Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
		} catch (Exception e) {
		}
		if (wxClass != null) {
			result = true;
		}
		return result;
	}

	@Override
	public void init(HashMap<String, String> map, Context context) {
		appId = map.get("appId");
		appSecret = map.get("appSecret");
		api = WXAPIFactory.createWXAPI(context, appId, false);
		api.registerApp(appId);
	}

	@Override
	public void authorize(AuthorizeListener listener) {
		this.listener = listener;
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "con.trs.ids";
		api.sendReq(req);
	}

	@Override
	public void transpond(HashMap<String, Object> map) {
		// Expects the keys "action" (a String) and "args" (an Object[]); a missing action throws
		// NullPointerException.
		String action = (String) map.get("action");
		Object[] args = (Object[]) map.get("args");
		if (action.equals("init")) {
			Activity activity = (Activity) args[0];
			api = WXAPIFactory.createWXAPI(activity, appId, false);
			// The activity must itself implement IWXAPIEventHandler, or this cast throws.
			api.handleIntent(activity.getIntent(), (IWXAPIEventHandler) activity);
		} else if (action.equals("response")) {
			BaseResp resp = (BaseResp) args[0];
			Bundle data = new Bundle();
			// Codes other than these three match no case and call no listener.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// The response is copied into a Bundle and rebuilt as SendAuth.Resp so that its
				// auth code can be read.
				resp.toBundle(data);
				SendAuth.Resp sendAuthResp = new SendAuth.Resp(data);
				getUserInfo(sendAuthResp.code);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				listener.onCompletion(null, new IDSException(
						IDSException.ErrorCode.WeixinLoginCanceled));
				break;
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				listener.onCompletion(null, new IDSException(
						IDSException.ErrorCode.WeixinLoginFailed));
				break;
			}
		}
	}

	private void getUserInfo(String code) {
		WeChatUserInfoApi.geteChatUserInfo(code, appId, appSecret, new RequestListener() {

			@Override
			public void onCompletion(String response, Exception e) {
				if (e == null) {
					try {
						HashMap<String, String> map = new HashMap<String, String>();
						JSONObject rs = new JSONObject(response);
						String headImgUrl = rs.getString("headimgurl");
						// The sex value is passed through as received, with no mapping like the
						// one in QQClient.
						String sex = rs.getString("sex");
						String nickname = rs.getString("nickname");
						String openId = rs.getString("openid");
						map.put("head", headImgUrl);
						map.put("nick", nickname);
						map.put("sex", sex);
						map.put("openId", openId);
						map.put("authSite", "weixin");
						listener.onCompletion(map, null);
					} catch (Exception ex) {
						listener.onCompletion(
								null,
								new IDSException(
										IDSException.ErrorCode.WeixinLoginFailed));
					}
				} else {
					// Request errors go to the listener unchanged.
					listener.onCompletion(null, e);
				}
			}
		});
	}
}
