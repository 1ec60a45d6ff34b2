/*
 * Adapts the presenter's static extractResponse to an RxJava Func1, so a stream of JsonPathReader
 * items can be mapped through the presenter captured by create.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class ResponseMapper implements Func1 {
    private final PublishOriginalityPresenter presenter;

    private ResponseMapper(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(PublishOriginalityPresenter presenter) {
        return new ResponseMapper(presenter);
    }

    @Override
    public Object call(Object reader) {
        return PublishOriginalityPresenter.extractResponse(this.presenter, (JsonPathReader) reader);
    }
}
