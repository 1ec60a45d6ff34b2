/*
 * Receives results that the IWXAPI delivers by intent and relays payment outcomes to the app as a
 * local broadcast. Every intent, whether it starts the activity or arrives later, goes to the
 * shared IWXAPI from Config, which then calls onReq or onResp here.
 */
package com.galdarix.diy.haierdiy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.galdarix.diy.haierdiy.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import io.terminus.laplata.Config;

import java.util.Locale;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	public static final String WX_PAY_BROADCAST = "WX_PAY_BROADCAST";

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = Config.getInstance().getIwxapi();
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the starting
		// intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// type 5 is the pay response
		if (resp.getType() == 5) {
			Intent intent = new Intent(WX_PAY_BROADCAST);
			// result is true only for errCode 0; msg joins the success or fail string with the raw
			// code and errStr, and a null errStr prints as null.
			intent.putExtra("result", resp.errCode == 0);
			intent.putExtra("msg", String.format(Locale.getDefault(), "支付%s！(%d:%s)",
					(resp.errCode == 0 ? getString(R.string.success) : getString(R.string.fail)),
					resp.errCode, resp.errStr));
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
			// Only pay responses close the activity; other response types leave it open.
			finish();
		}
	}

}
