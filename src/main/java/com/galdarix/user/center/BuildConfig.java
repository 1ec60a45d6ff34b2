package com.galdarix.user.center;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galdarix.user.center";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.3";
  public static final String USERCENTER_DOMAIN = "http://account-api.example";
  public static final String USERCENTER_MASTER_SCHEME = "UserCenterSDK://com.example.usercenter.sdk";
  public static final String USERCENTER_OAUTH_DOMAIN = "http://account.example";
}
