// Stand-in for the Alipay SDK (not served by any registry): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays an order through the Alipay app. The stand-in pays nothing: pay answers at once with result
 * status 6001 (the user cancelled), so every order stays unpaid.
 */
public class PayTask {

    /** The result status meaning "not paid: cancelled by the user". */
    public static final String STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo the signed order string from the pay server
     * @param showLoading whether to show a progress dialog while paying
     * @return the result as {@code resultStatus={..};memo={..};result={..}}
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + STATUS_CANCELLED + "};memo={not paid: Alipay is not available};result={}";
    }
}
