/*
 * On success the result must be a JSON string, which Gson parses into HaierStandardUserInfo for
 * onSuccess; failures forward the error. A null result is passed to Gson instead of being routed
 * to onFailed.
 */
package com.galdarix.user.center.openapi.handler;

import com.google.gson.Gson;
import com.galdarix.user.center.model.BaseError;
import com.galdarix.user.center.model.HaierStandardUserInfo;

public abstract class UUserInfoCallHandler implements BaseCallHandler {

    @Override
    public void complete(Boolean success, Object info, BaseError error) {
        if (success) {
            onSuccess(new Gson().fromJson((String) info, HaierStandardUserInfo.class));
        } else {
            onFailed(error);
        }
    }

    public abstract void onSuccess(HaierStandardUserInfo userInfo);

    public abstract void onFailed(BaseError error);
}
