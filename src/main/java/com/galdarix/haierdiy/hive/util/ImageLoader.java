/*
 * Glide wrappers that load a URL, first made absolute by RegexUtil, into an ImageView as a
 * centre-cropped bitmap with placeholder and error drawables.
 */
package com.galdarix.haierdiy.hive.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.RegexUtil;

public class ImageLoader {

    public static void load(Context context, String url, @DrawableRes int placeholderImageRes, @DrawableRes int errorImageRes, ImageView imageView) {

        Glide.with(context)
                .load(RegexUtil.toAbsoluteUrl(url))
                .asBitmap()
                .centerCrop()
                .placeholder(placeholderImageRes)
                .error(errorImageRes)
                .into(imageView);
    }

    /**
     * Uses one drawable for both the loading and the failure states.
     */
    public static void loadWithPlaceholder(Context context, String url, @DrawableRes int placeholderAndErrorImageRes, ImageView imageView) {
        load(context, url, placeholderAndErrorImageRes, placeholderAndErrorImageRes, imageView);
    }
}
