// Stand-in for the QQ open SDK (not served by any registry): only the members this app calls.
package com.tencent.tauth;

/** Result of a QQ sign-in or API call. */
public interface IUiListener {
    /** @param response a JSONObject */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
