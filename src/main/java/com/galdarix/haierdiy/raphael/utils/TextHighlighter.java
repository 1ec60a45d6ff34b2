package com.galdarix.haierdiy.raphael.utils;

import android.text.Html;
import android.widget.TextView;

public class TextHighlighter {
    private static final String PLACEHOLDER = "@";

    private static final String HTML_TEMPLATE = "<font color=\"" + PLACEHOLDER + "\">%1$s</font>";

    // Wraps every match of queryText in a font tag carrying the given RGB color
    public static void highlight(TextView textView, int color, String originalText, String queryText) {
        String targetText = originalText.replace(queryText, String.format(HTML_TEMPLATE.replace(PLACEHOLDER,
                String.format("#%06X", 0xFFFFFF & color)), queryText));
        textView.setText(Html.fromHtml(targetText));
    }
}
