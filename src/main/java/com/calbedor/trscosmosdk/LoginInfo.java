/*
 * Identity of the signed-in user, as an SSO token, a numeric uid, or both. Each constructor sets
 * only one, leaving the other null or zero, and the setters let the uid be filled in later.
 */
package com.calbedor.trscosmosdk;

import android.support.annotation.Keep;

@Keep
public class LoginInfo {

    private String ssoToken;

    private long uid;

    public LoginInfo(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public LoginInfo(long uid) {
        this.uid = uid;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public long getUid() {
        return uid;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
