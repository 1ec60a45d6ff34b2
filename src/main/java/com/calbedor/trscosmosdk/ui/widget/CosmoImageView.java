/*
 * Image view that reads two custom XML attributes, a round-as-circle flag and a placeholder
 * drawable resource, and exposes them through getters; the shown code only stores them and does
 * not apply them to drawing.
 */
package com.calbedor.trscosmosdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.calbedor.trscosmosdk.R;

public class CosmoImageView extends AppCompatImageView {

    private boolean roundAsCircle;

    @DrawableRes
    private int placeholderRes;

    /**
     * A view created in code skips attribute loading, so the flag stays false and the placeholder
     * stays 0.
     */
    public CosmoImageView(Context context) {
        super(context);
    }

    public CosmoImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public CosmoImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs){
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CosmoImageView, 0, 0);
        try {
            roundAsCircle = array.getBoolean(R.styleable.CosmoImageView_roundAsCircle, false);
            // Falls back to 0 when the attribute is absent, meaning no placeholder resource.
            placeholderRes = array.getResourceId(R.styleable.CosmoImageView_placeholderRes, 0);
        }finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle();
        }
    }

    public boolean isRoundAsCircle() {
        return roundAsCircle;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }
}
