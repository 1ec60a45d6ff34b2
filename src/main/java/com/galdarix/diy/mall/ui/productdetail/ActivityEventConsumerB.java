/*
 * Success callback for a PriceEvent stream that forwards each event to the activity's
 * updateBottomPrice; it only carries the activity reference, and the handling itself lives in the
 * activity.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.event.PriceEvent;

import rx.functions.Action1;

final class ActivityEventConsumerB implements Action1<PriceEvent> {
    private final ProductDetailActivity activity;

    private ActivityEventConsumerB(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1<PriceEvent> create(final ProductDetailActivity activity)
    {
        return new ActivityEventConsumerB(activity);
    }

    @Override
    public void call(PriceEvent arg) {
        activity.updateBottomPrice(arg);
    }
}
