/*
 * Callback that a user center call completes with a success flag, a result object and an error.
 */
package com.galdarix.user.center.openapi.handler;

import com.galdarix.user.center.model.BaseError;

public interface BaseCallHandler {

    void complete(Boolean success, Object info, BaseError error);

}
