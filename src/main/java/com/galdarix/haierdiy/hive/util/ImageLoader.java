package com.galdarix.haierdiy.hive.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.i;
import com.galdarix.diy.util.RegexUtil;

public class ImageLoader {

    public static void load(Context context, String url, @DrawableRes int placeholderImageRes, @DrawableRes int errorImageRes, ImageView imageView) {

        i.c(context)
                .a(RegexUtil.toAbsoluteUrl(url))
                .g()
                .d()
                .b(placeholderImageRes)
                .d(errorImageRes)
                .a(imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, @DrawableRes int placeholderAndErrorImageRes, ImageView imageView) {
        load(context, url, placeholderAndErrorImageRes, placeholderAndErrorImageRes, imageView);
    }
}
