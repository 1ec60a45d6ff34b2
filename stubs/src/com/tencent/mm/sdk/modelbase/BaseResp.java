// Stand-in for the WeChat open SDK, legacy com.tencent.mm.sdk package (not served by any registry): only the members this app calls.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/** WeChat's answer to a request. */
public abstract class BaseResp {

    /** Result codes of {@link #errCode}. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    /** The kind of request answered: 1 = auth (SendAuth), 5 = pay. */
    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_type", getType());
        bundle.putInt("wx_err_code", errCode);
        bundle.putString("wx_err_str", errStr);
        bundle.putString("wx_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_err_code");
        errStr = bundle.getString("wx_err_str");
        transaction = bundle.getString("wx_transaction");
    }
}
