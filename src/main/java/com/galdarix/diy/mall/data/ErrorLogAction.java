/*
 * Error callback for the area refresh subscription. It casts the failure to `Throwable` and passes
 * it to the repository's logger, which records only the message.
 */
package com.galdarix.diy.mall.data;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        Throwable throwable = (Throwable) o;
        MallDataRepository.logError(throwable);
    }
}
