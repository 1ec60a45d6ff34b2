/*
 * Maps each JsonPathReader in a stream through the presenter's extractCategory, passing it the
 * category string captured at creation along with the reader. Mapping for another category needs
 * another instance, and an item that is not a JsonPathReader fails the cast in call.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class BoundResponseMapper implements Func1 {
    private final PublishOriginalityPresenter presenter;
    private final String category;

    private BoundResponseMapper(PublishOriginalityPresenter presenter, String category) {
        this.presenter = presenter;
        this.category = category;
    }

    public static Func1 create(PublishOriginalityPresenter presenter, String category) {
        return new BoundResponseMapper(presenter, category);
    }

    @Override
    public Object call(Object reader) {
        return PublishOriginalityPresenter.extractCategory(this.presenter, this.category, (JsonPathReader) reader);
    }
}
