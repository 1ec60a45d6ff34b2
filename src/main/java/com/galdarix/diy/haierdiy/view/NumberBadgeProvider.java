/*
 * Supplies numeric badges for bottom navigation items. show records a count per item id in
 * countMap and lets the BadgeProvider base class show the badge. newDrawable turns the stored
 * count into a NumberBadgeDrawable. That drawable paints a circle in the badge color with the
 * count in white, sized to the text, or a small dot when there is no text.
 */
package com.galdarix.diy.haierdiy.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.galdarix.diy.base.NotProguard;

import it.sephiroth.android.library.bottomnavigation.BadgeProvider;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.util.HashMap;

public class NumberBadgeProvider extends BadgeProvider implements NotProguard {

    /**
     * Maps item id to badge count; getBadgeTextCount reports 0 for ids without an entry.
     */
    private final HashMap<Integer, Integer> countMap = new HashMap<>();
    private DisplayMetrics displayMetrics;

    public NumberBadgeProvider(BottomNavigation navigation) {
        super(navigation);
        // Display metrics are read once here and passed to every drawable for sp and dp
        // conversion.
        this.displayMetrics = navigation.getContext().getResources().getDisplayMetrics();
    }

    public int getBadgeTextCount(@IdRes int id) {
        return countMap.containsKey(id) ? countMap.get(id) : 0;
    }

    @Override
    protected Drawable newDrawable(@IdRes int id, int color) {
        // Falls back to 1 when no count is stored for the id, so such a badge shows "1"; show(id)
        // stores 0, which draws a plain dot.
        int count = countMap.containsKey(id) ? countMap.get(id) : 1;
        return new NumberBadgeDrawable(color, count, displayMetrics);
    }

    @Override
    public void remove(@IdRes int id) {
        // Dropping the entry makes getBadgeTextCount return 0 for this id afterwards.
        countMap.remove(id);
        super.remove(id);
    }

    @Override
    public void show(@IdRes int id) {
        // Plain show stores 0, so the badge is drawn as an empty dot with no number.
        countMap.put(id, 0);
        super.show(id);
    }

    public void show(@IdRes int id, int count) {
        // The count is stored before the base show so that newDrawable, if called, sees the new
        // value.
        countMap.put(id, count);
        super.show(id);
    }

    public static final class NumberBadgeDrawable extends Drawable {

        final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint textPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

        private float baselineY;
        private float textWidth;
        private float textX;
        private String text = "";
        private DisplayMetrics displayMetrics;

        public NumberBadgeDrawable(int color, int count, DisplayMetrics displayMetrics) {
            // Counts above nine are shown as "9+", a count of zero shows a plain dot
            if (count > 0) {
                text = count > 9 ? "9+" : String.valueOf(count);
            }
            this.displayMetrics = displayMetrics;
            circlePaint.setColor(color);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(spToPx(8));
            // Width is measured here so getIntrinsicWidth can size the badge before any bounds are
            // set.
            textWidth = textPaint.measureText(text, 0, text.length());
        }

        private float spToPx(int value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, displayMetrics);
        }

        private float dpToPx(int value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The radius is half the width; since the intrinsic height equals the width, the
            // circle fills square bounds.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, circlePaint);
            if (!TextUtils.isEmpty(text)) {
                canvas.drawText(text, 0, text.length(), textX, baselineY, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicHeight() {
            return getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicWidth() {
            // An empty text gives an 8dp dot; otherwise the text width plus 4dp, truncated to int,
            // e.g. a 10.6 px text at density 2 gives 18.
            return (int) (TextUtils.isEmpty(text) ? dpToPx(8) : textWidth + dpToPx(4));
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Move the badge half its size to the right and up, then center the text in it
            bounds.offset(bounds.width() / 2, -bounds.height() / 2);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            textWidth = textPaint.measureText(text, 0, text.length());
            // textX centres the text horizontally; baselineY puts the midpoint of ascent
            // (negative) and descent on centerY, e.g. ascent -8 and descent 2 give centerY + 3.
            textX = bounds.left + (bounds.width() - textWidth) / 2;
            baselineY = bounds.centerY() - metrics.ascent / 2 - metrics.descent / 2;
        }
    }
}
