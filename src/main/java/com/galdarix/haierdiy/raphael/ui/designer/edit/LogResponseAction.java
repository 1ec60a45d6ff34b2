/*
 * Shared Rx Action1 that hands each upload response to EditDesignerActivity.logResponse; one
 * instance serves every subscription because it holds no state.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class LogResponseAction implements Action1<JsonPathReader> {
    private static final LogResponseAction INSTANCE = new LogResponseAction();

    private LogResponseAction() {

    }

    public static Action1<JsonPathReader> get() {
        return INSTANCE;
    }

    @Override
    public void call(JsonPathReader response) {
        EditDesignerActivity.logResponse(response);
    }
}
