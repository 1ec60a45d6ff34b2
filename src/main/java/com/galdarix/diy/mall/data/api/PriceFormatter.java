/*
 * Builds a styled price label: the get_price string filled with the formatted price, its first
 * character in the small price style and the rest in the big one.
 */
package com.galdarix.diy.mall.data.api;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.util.DateUtils;

public class PriceFormatter {

    public static Spannable formatPrice(Context context, float price){
        String text = context.getString(R.string.get_price, DateUtils.formatFloat(price));
        int length = text.length();
        Spannable ss = new SpannableString(text);
        // Assumes at least one character; for a six-character text, index 0 gets the small style
        // and indices 1 to 5 the big one.
        ss.setSpan(
                new TextAppearanceSpan(context, R.style.price_text_style_small),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new TextAppearanceSpan(context, R.style.price_text_style_big),
                1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

}
