package com.galdarix.diy.view;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * The spinning material progress circle of the loading dialogs (the support library's
 * CircularProgressDrawable), drawn for the given view.
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    public static final int LARGE = 0;

    public static final int DEFAULT = 1;

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
    }

    /**
     * LARGE (0) or DEFAULT (1).
     */
    public void updateSizes(int size) {
        setStyle(size == LARGE ? CircularProgressDrawable.LARGE : CircularProgressDrawable.DEFAULT);
    }
}
