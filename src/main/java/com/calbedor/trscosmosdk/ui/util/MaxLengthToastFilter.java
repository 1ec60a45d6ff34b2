/*
 * Length filter that also shows a toast when input is rejected because the field is full, capping
 * how many toasts repeat.
 */
package com.calbedor.trscosmosdk.ui.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 输入达到最大输入长度时候提示
 */
public class MaxLengthToastFilter extends InputFilter.LengthFilter {
    private Context context;
    private String message;
    private int warningCount = 0;

    /**
     * @param context 当前上下文
     * @param message 提示消息
     * @param max     最大输入长度
     */
    public MaxLengthToastFilter(Context context, String message, int max) {
        super(max);
        this.context = context;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence seq = super.filter(source, start, end, dest, dstart, dend);
        // LengthFilter returns null when the text fits, a shortened text when part of it fits, and
        // an empty string when nothing fits; only the last case warns.
        if (seq != null && TextUtils.isEmpty(seq.toString())) {
            // Counts consecutive full rejections. The first three show a toast and later ones stay
            // silent, until any accepted or shortened input resets the count to 0.
            if (warningCount < 3) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            ++warningCount;
        } else {
            warningCount = 0;
        }
        return seq;
    }
}
