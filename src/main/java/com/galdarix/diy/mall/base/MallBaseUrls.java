package com.galdarix.diy.mall.base;

/**
 * The mall's server addresses: the host of the app services (DiyServer under
 * baseUrl + "/services/app/", uploads under baseUrl) and the mobile-pay address handed to the pay
 * SDK. MallApi.initWithDefaultServer sets them before the data component is built.
 */
public class MallBaseUrls {

    public static String baseUrl = "http://203.0.113.21";

    public static String payUrl = "http://pay.mall.example/api/order/mobile-pay";
}
