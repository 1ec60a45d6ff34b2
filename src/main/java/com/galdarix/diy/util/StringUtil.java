package com.galdarix.diy.util;

import android.text.TextUtils;

/**
 * String helpers for rich-text (HTML) content.
 */
public class StringUtil {

    /**
     * Longest brief introduction taken from a content.
     */
    public static final int BRIEF_INTRODUCTION_LENGTH = 100;

    /**
     * The plain text of an HTML content (tags dropped, entities and runs of white space reduced),
     * cut to {@link #BRIEF_INTRODUCTION_LENGTH} characters.
     */
    public static String getBriefIntroduction(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String text = content.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>", " ")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .replaceAll("\\s+", " ")
                .trim();
        if (text.length() > BRIEF_INTRODUCTION_LENGTH) {
            text = text.substring(0, BRIEF_INTRODUCTION_LENGTH);
        }
        return text;
    }
}
