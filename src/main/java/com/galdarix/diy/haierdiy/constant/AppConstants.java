/*
 * Shared keys and small numeric constants. It holds broadcast action names, intent extra names,
 * and the preference keys under which UserLoginHelper stores the access token, its expiry and the
 * last login time.
 */
package com.galdarix.diy.haierdiy.constant;

public class AppConstants {
    public static final String ACTION_LOGIN = "action_login";
    public static final String ACTION_LOGIN_STATE_CHANGE = "action_login_state_change";
    public static final String ACTION_LOGIN_SUB_TOPIC = "action_login_sub_topic";
    public static final String ACTION_LOGIN_GOODS_DETAIL = "action_login_goods_detail";
    public static final String EXTRA_LOGIN_IMG = "login_img";
    public static final String EXTRA_FRAGMENT_TAGS = "FRAGMENT_TAGS";
    public static final String EXTRA_CURRENT_INDEX = "CURRENT_INDEX";
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final String SHOPPING_HOME = "shopping_home";
    public static final long VALUE_LONG_ONE = 1;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_TEN = 10;

    //UserCenter
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_LAST_LOGIN_TIME = "last_login_time";
    public static final String KEY_EXPIRES_IN_TIME = "expires_in_time";

    public static final String KEY_LAST_VER =  "LAST_VER";
    public static final String KEY_LAST_LOGIN_IMAGE_URL = "LAST_LOGIN_IMAGE_URL";
}
