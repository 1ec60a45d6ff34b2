/*
 * Maps each string in a stream through the presenter's processKeyword, pairing it with the keyword
 * captured at creation. Both fields are fixed per instance, so a different keyword needs a new
 * mapper.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Func1;

final class BoundStringMapper implements Func1 {
    private final PublishOriginalityPresenter presenter;
    private final String keyword;

    private BoundStringMapper(PublishOriginalityPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    public static Func1 create(PublishOriginalityPresenter presenter, String keyword) {
        return new BoundStringMapper(presenter, keyword);
    }

    @Override
    public Object call(Object value) {
        return PublishOriginalityPresenter.processKeyword(this.presenter, this.keyword, (String) value);
    }
}
