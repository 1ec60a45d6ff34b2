package com.galdarix.diy.mall.base;

import com.galdarix.diy.util.ServerSetting;

/**
 * The mall's server addresses: the host of the app services (DiyServer under
 * baseUrl + "/services/app/", uploads under baseUrl) and the mobile-pay address handed to the pay
 * SDK. MallApi.initWithDefaultServer sets them before the data component is built; the setting of
 * ServerSetting points them at another server.
 */
public class MallBaseUrls {

    public static String baseUrl = ServerSetting.url("http://203.0.113.21");

    public static String payUrl = ServerSetting.url("http://pay.mall.example/api/order/mobile-pay");
}
