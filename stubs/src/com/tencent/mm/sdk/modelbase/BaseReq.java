// Stand-in for the WeChat open SDK, legacy com.tencent.mm.sdk package (not served by any registry): only the members this app calls.
package com.tencent.mm.sdk.modelbase;

/** A request sent to WeChat. */
public abstract class BaseReq {
    public String transaction;

    /** The request kind; the same numbers as {@link BaseResp#getType()}. */
    public abstract int getType();
}
