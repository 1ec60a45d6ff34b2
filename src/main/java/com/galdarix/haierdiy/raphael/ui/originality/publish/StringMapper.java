/*
 * A Func1 with no fields that maps each string through the presenter's static extractString, so
 * one shared instance can serve every stream.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Func1;

final class StringMapper implements Func1 {
    private static final StringMapper INSTANCE = new StringMapper();

    private StringMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return PublishOriginalityPresenter.extractString((String) value);
    }
}
