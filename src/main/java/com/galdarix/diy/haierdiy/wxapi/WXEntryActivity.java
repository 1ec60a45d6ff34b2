/*
 * Empty subclass; all callback handling is inherited from WXCallbackActivity.
 */
package com.galdarix.diy.haierdiy.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
