package com.galdarix.haierdiy.raphael.view.richeditor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the image addresses out of the editor's HTML.
 */
public class HtmlImageParser {

    private static final Pattern IMG_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag, in the order they appear; empty for null or image-less HTML.
     */
    public static List<String> parseImagePaths(String html) {
        List<String> paths = new ArrayList<>();
        if (html == null) {
            return paths;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            paths.add(matcher.group(1));
        }
        return paths;
    }
}
