/*
 * Success callback for a ResultEvent stream that forwards each event to the activity's
 * hanldeCapture; it only carries the activity reference, and the handling itself lives in the
 * activity.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.event.ResultEvent;

import rx.functions.Action1;

final class ActivityEventConsumerA implements Action1<ResultEvent> {
    private final ProductDetailActivity activity;

    private ActivityEventConsumerA(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1<ResultEvent> create(final ProductDetailActivity activity)
    {
        return new ActivityEventConsumerA(activity);
    }

    @Override
    public void call(ResultEvent arg) {
        activity.hanldeCapture(arg);
    }
}
