/*
 * Resolves images named in HTML shown in a TextView. Only the source "/gray_dot.png" maps to a
 * drawable, sized as a square matching the text's line height. Other sources yield null, and a
 * lookup that throws yields a transparent square.
 */
package com.galdarix.diy.haierdiy.view;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatDrawableManager;
import android.text.Html;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;

public class TextViewImageGetter implements Html.ImageGetter {

    private static final String TAG = TextViewImageGetter.class.getSimpleName();

    private TextView textView;
    private int imageSize;

    public TextViewImageGetter(TextView textView) {
        this.textView = textView;
        // The size is computed once from the text size at construction; later text size changes
        // don't resize images.
        this.imageSize = calculateFontHeight(textView.getTextSize());
    }

    // Line height of the text, used as the size of inline images
    private int calculateFontHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Descent minus ascent is the line height, e.g. ascent -11.2 and descent 2.9 give
        // ceil(14.1) = 15 px.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        try {
            // A null source throws here and ends up as the transparent placeholder from the catch
            // block.
            if (source.equals("/gray_dot.png")) {
                drawable = AppCompatDrawableManager.get().getDrawable(textView.getContext(), R.drawable.ic_gray_dot_14dp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            drawable = new ColorDrawable(textView.getResources().getColor(android.R.color.transparent));
        }

        if (drawable != null) {
            // Bounds must be set or the image takes no space; null results are returned unchanged.
            drawable.setBounds(0, 0, imageSize, imageSize);
        }
        return drawable;
    }
}
