/*
 * Input filter that removes every newline from inserted text.
 */
package com.calbedor.trscosmosdk.ui.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 不允许输入换行符
 */
public class NewlineStripFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Always returns a new string, so the inserted text is replaced even when it contains no
        // newline.
        return source.toString().replaceAll("\n", "");
    }
}
