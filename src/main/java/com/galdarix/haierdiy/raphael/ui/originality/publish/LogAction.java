/*
 * Stateless shared action that casts each item to String and passes it to DebugLog.formatLocation.
 * The presenter uses it as the per-item callback of its merged uploads.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.diy.util.DebugLog;

import rx.functions.Action1;

final class LogAction implements Action1 {
    private static final LogAction INSTANCE = new LogAction();

    private LogAction() {
    }

    static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object path) {
        DebugLog.formatLocation((String) path);
    }
}
