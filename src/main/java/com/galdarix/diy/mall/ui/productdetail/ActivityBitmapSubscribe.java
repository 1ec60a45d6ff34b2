/*
 * Supplies the body of an Observable of bitmaps: on each subscription it hands the captured bitmap
 * and the subscriber to the activity's hanldeSecondToBitmap, so whatever the subscriber receives
 * comes from that method.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.graphics.Bitmap;

import rx.Observable;
import rx.Subscriber;

final class ActivityBitmapSubscribe implements Observable.OnSubscribe<Bitmap> {
    private final ProductDetailActivity activity;
    /**
     * Fixed at create time, so repeated subscriptions all work on this same bitmap.
     */
    private final Bitmap bitmap;

    private ActivityBitmapSubscribe(final ProductDetailActivity activity,
            final Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public static Observable.OnSubscribe<Bitmap> create(final ProductDetailActivity activity,
            final Bitmap bitmap)
    {
        return new ActivityBitmapSubscribe(activity, bitmap);
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {
        activity.hanldeSecondToBitmap(bitmap, subscriber);
    }
}
