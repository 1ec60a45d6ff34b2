/*
 * Loads remote images into ImageViews with Glide, first resolving the source string to an absolute
 * URL.
 */
package com.galdarix.haierdiy.raphael.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.RegexUtil;

public class ImageLoader {

    /**
     * Decodes the image as a bitmap and center-crops it to the view; placeholder shows while
     * loading and fallback shows if the load fails.
     */
    public static void load(Context context, String src, @DrawableRes int placeholder, @DrawableRes int fallback, ImageView view) {
        Glide.with(context).load(RegexUtil.toAbsoluteUrl(src))
                .asBitmap()
                .centerCrop()
                .placeholder(placeholder)
                .error(fallback)
                .into(view);
    }

    /**
     * Uses the one drawable for both the loading and the error state.
     */
    public static void load(Context context, String src, @DrawableRes int fallback, ImageView view) {
        load(context, src, fallback, fallback, view);
    }

}
