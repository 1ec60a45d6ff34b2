// Stand-in for the UMeng share SDK's WeChat callback (not served by any registry): only the members this app calls.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/** WeChat's share/login callback screen: with no request ever sent there is nothing to deliver, so it closes. */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
