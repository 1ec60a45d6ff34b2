/*
 * Adapts the generic callback for token calls. A successful completion with a non-null result is
 * cast to AccessToken for onSuccess; anything else goes to onFailed with the error.
 */
package com.galdarix.user.center.openapi.handler;

import com.galdarix.user.center.model.AccessToken;
import com.galdarix.user.center.model.BaseError;

public abstract class ClientTokenCallHandler implements BaseCallHandler {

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
