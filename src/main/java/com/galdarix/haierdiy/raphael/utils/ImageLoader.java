package com.galdarix.haierdiy.raphael.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.RegexUtil;

public class ImageLoader {

    public static void load(Context context, String src, @DrawableRes int placeholder, @DrawableRes int fallback, ImageView view) {
        i.c(context).a(RegexUtil.toAbsoluteUrl(src))
                .g()
                .d()
                .b(placeholder)
                .d(fallback)
                .a(view);
    }

    public static void load(Context context, String src, @DrawableRes int fallback, ImageView view) {
        load(context, src, fallback, fallback, view);
    }

}
