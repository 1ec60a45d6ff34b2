/*
 * Adapts a Bitmap-to-String step of an Rx chain to the activity: each emitted bitmap is handed to
 * handleSaveToLocal, and the String that method returns becomes the value passed downstream.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class ActivityBitmapFunc implements Func1<Bitmap, String> {
    private final ProductDetailActivity activity;

    private ActivityBitmapFunc(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static Func1<Bitmap, String> create(final ProductDetailActivity activity)
    {
        return new ActivityBitmapFunc(activity);
    }

    @Override
    public String call(Bitmap arg) {
        return activity.handleSaveToLocal(arg);
    }
}
