/*
 * Maps each ResultEvent of an Rx chain to a Boolean by calling the activity's
 * handleFirstResultEvent; the decision logic lives in the activity, and this class only carries
 * the activity reference.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.event.ResultEvent;

import rx.functions.Func1;

final class ActivityResultFunc implements Func1<ResultEvent, Boolean> {
    private final ProductDetailActivity activity;

    private ActivityResultFunc(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static Func1<ResultEvent, Boolean> create(final ProductDetailActivity activity)
    {
        return new ActivityResultFunc(activity);
    }

    @Override
    public Boolean call(ResultEvent arg) {
        return activity.handleFirstResultEvent(arg);
    }
}
