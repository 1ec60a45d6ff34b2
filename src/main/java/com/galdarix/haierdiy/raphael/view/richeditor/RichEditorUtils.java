package com.galdarix.haierdiy.raphael.view.richeditor;

import java.util.List;

/**
 * Helpers over the rich editor's HTML.
 */
public class RichEditorUtils {

    /**
     * The image addresses of the HTML (each img tag's src), in order.
     */
    public static List<String> extractPaths(String html) {
        return HtmlImageParser.parseImagePaths(html);
    }
}
