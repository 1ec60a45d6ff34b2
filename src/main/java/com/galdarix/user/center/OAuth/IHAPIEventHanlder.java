/*
 * Callback that receives the login result that OAuth.handlerIntent builds.
 */
package com.galdarix.user.center.OAuth;

import com.galdarix.user.center.model.modelbase.SendAuth;

public interface IHAPIEventHanlder {
    void onResp(SendAuth.Resp resp);
}
