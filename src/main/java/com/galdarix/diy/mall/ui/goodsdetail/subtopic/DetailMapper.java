/*
 * Adapts a SubTopicPresenter into an Rx Func1 that casts each incoming item to JsonPathReader and
 * returns whatever the presenter's readTopics produces for it.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class DetailMapper implements Func1 {

    private final SubTopicPresenter presenter;

    private DetailMapper(SubTopicPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(SubTopicPresenter presenter) {
        return new DetailMapper(presenter);
    }

    @Override
    public Object call(Object o) {
        return SubTopicPresenter.readTopics(this.presenter, (JsonPathReader)o);
    }
}
