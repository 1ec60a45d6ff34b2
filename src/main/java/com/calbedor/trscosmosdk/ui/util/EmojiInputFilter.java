/*
 * Input filter that rejects a whole insertion when any of its chars is a surrogate or an
 * other-symbol character.
 */
package com.calbedor.trscosmosdk.ui.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止添加emoji 表情
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                // An empty string drops all inserted text, while null keeps it. Because single
                // chars are checked, characters outside the BMP are caught through their surrogate
                // halves.
                return "";
            }
        }
        return null;
    }

    //是否是Emoji
    private boolean isEmojiCharacter(char codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
    }
}
