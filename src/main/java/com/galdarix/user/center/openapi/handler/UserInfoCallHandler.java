/*
 * Hands a successful result to onSuccess as a raw String and leaves any parsing to the subclass;
 * failures forward the error to onFailed.
 */
package com.galdarix.user.center.openapi.handler;

import com.galdarix.user.center.model.BaseError;

public abstract class UserInfoCallHandler implements BaseCallHandler {

    @Override
    public void complete(Boolean success, Object info, BaseError error) {
        if (success) {
            onSuccess((String) info);
        } else {
            onFailed(error);
        }
    }

    public abstract void onSuccess(String userInfo);

    public abstract void onFailed(BaseError error);
}
