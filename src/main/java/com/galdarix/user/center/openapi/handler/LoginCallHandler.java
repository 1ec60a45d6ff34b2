/*
 * Same split as the token handler, for login calls. A success with a null result still goes to
 * onFailed, carrying whatever error was passed, possibly none.
 */
package com.galdarix.user.center.openapi.handler;

import com.galdarix.user.center.model.AccessToken;
import com.galdarix.user.center.model.BaseError;

public abstract class LoginCallHandler implements BaseCallHandler {

    @Override
    public void complete(Boolean success, Object info, BaseError error) {
        if (success && info != null) {
            onSuccess((AccessToken) info);
        } else {
            onFailed(error);
        }
    }

    public abstract void onSuccess(AccessToken token);

    public abstract void onFailed(BaseError error);


}
