/*
 * Inherits all behaviour from WBShareCallBackActivity in the umeng socialize library and adds
 * nothing.
 */
package com.galdarix.diy.haierdiy.activity;

public class WBShareActivity extends com.umeng.socialize.media.WBShareCallBackActivity {
}
