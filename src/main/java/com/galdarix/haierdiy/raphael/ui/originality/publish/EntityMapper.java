/*
 * Maps each JsonPathReader in a stream to what the presenter's static extractResult returns for
 * it, using the presenter captured at creation. Items that are not JsonPathReader instances fail
 * the cast.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class EntityMapper implements Func1 {
    private final PublishOriginalityPresenter presenter;

    private EntityMapper(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(PublishOriginalityPresenter presenter) {
        return new EntityMapper(presenter);
    }

    @Override
    public Object call(Object reader) {
        return PublishOriginalityPresenter.extractResult(this.presenter, (JsonPathReader) reader);
    }
}
