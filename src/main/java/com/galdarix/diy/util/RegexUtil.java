/*
 * Validates user input such as email, phone, zip code, password and nickname, and parses ids and
 * module names out of app URLs using string patterns compiled on each call. The validators use
 * matches, which requires the whole string to fit the pattern. extractId and parseTypeAndId use
 * find instead. toAbsoluteUrl prefixes BASE_URL to relative paths.
 */
package com.galdarix.diy.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 基于Java的正则表达式实现的验证工具.
 *
 */
public class RegexUtil {

    /**
     * 应用基础URL
     */
    public static final String BASE_URL = ServerSetting.url("http://portal.example");

    /**
     * DIY详情页的URL
     */
    public static final String DIY_URL_PATTERN = "^http://shop\\.example/(goods|vote|creative)/(detail/)?\\d*/((\\d+)+?)";

    /**
     * MiniDIY详情页的URL
     */
    public static final String MDIY_URL_PATTERN = "^http://m\\.shop\\.example/(goods|cast|idea)/detail\\?[a-zA-Z]+=((\\d+)+?)";

    /**
     * 邮箱地址
     */
    private static final String EMAIL_PATTERN = "([0-9A-Za-z\\-_\\.]+)@([0-9a-z]+\\.[a-z]{2,3}(\\.[a-z]{2})?)";

    /**
     * 邮政编码
     */
    private static final String ZIP_CODE_PATTERN = "^[0-9]{6}$";

    /**
     * 第一位是1,第二位是3、4、5、7、8，后面9位是数字。
     */
    private static final String PHONE_PATTERN = "^1[34587][0-9]\\d{8}$";

    /**
     * 由中文、字母、数字及"-", "_"组成, 并且长度为4到15位的昵称
     */
    private static final String NICKNAME_PATTERN = "^[\u4e00-\u9fa5a-zA-Z0-9_-]{4,15}$";

    /**
     * 特殊字符
     */
    private static final String SPECIAL_CHARS_PATTERN = ".*[/~!@#$%\\^&\\*\\(\\)\\+\\{\\}:\\<\\>\\?\\[\\]'`\\-=].*";

    /**
     * 匹配需要过滤的代理项字符
     */
    private static final String SURROGATE_PATTERN = "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]";

    /**
     * 匹配 url 尾部的id
     */
    private static final String ID_SUFFIX_PATTERN = "/?\\d*/(\\d+)\\-?\\w*$";

    /**
     * 密码校验规则: 7~50位，必须同时包含字母、数字和其他字符
     */
    private static final String PASSWORD_PATTERN = "^(?![a-zA-Z0-9]+$)(?![^a-zA-Z]+$)(?![^0-9]+$).{7,50}$";

    @SuppressWarnings("unused")
    private static String TAG = "RegexUtil";

    /**
     * The domain part allows only lowercase letters and digits, a 2-3 letter suffix and an
     * optional 2-letter one, so a domain in uppercase fails; a null argument throws
     * NullPointerException from matcher.
     */
    public static boolean isEmail(String email) {
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher m = pattern.matcher(email);
        return m.matches();
    }

    /**
     * Total length is 1 + 1 + 1 + 8 = 11 digits.
     */
    public static boolean isPhone(String phone) {
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        Matcher m = pattern.matcher(phone);
        return m.matches();
    }

    /**
     * Exactly six ASCII digits; no letters or separators are allowed.
     */
    public static boolean isZipCode(String zipCode) {
        Pattern pattern = Pattern.compile(ZIP_CODE_PATTERN);
        Matcher m = pattern.matcher(zipCode);
        return m.matches();
    }

    /**
     *  去除html标签
     */
    public static String stripHtmlTags(String source) {
        // Removes everything from each < to the next >; a < with no closing > is left in place,
        // and entities such as &amp; are not decoded.
        return source.replaceAll("<[^>]*>", "");
    }

    /**
     * 是否包含特殊符号
     */
    public static boolean containsSpecialChars(String str) {
        // The leading and trailing .* let matches accept a symbol at any position. Since . does
        // not match line terminators, a string containing a newline returns false even if it holds
        // a symbol.
        Pattern pattern = Pattern.compile(SPECIAL_CHARS_PATTERN);
        Matcher m = pattern.matcher(str);
        return m.matches();
    }

    /**
     * 去除代理项字符.
     */
    public static String removeSurrogates(String source) {
        // The first range in the class is a surrogate pair, so it removes every character outside
        // the Basic Multilingual Plane, such as many emoji; the second range removes unpaired
        // surrogates.
        return source.replaceAll(SURROGATE_PATTERN, "");
    }

    /**
     * 从url中解析 id, 如从:
     *
     * /vote/1/100-abcde
     * /1/100-abcde
     *
     * 中解析出 100这个
     */
    public static String extractId(String url) {
        // The pattern is anchored at the end: optional slash, optional digits, slash, the captured
        // digits, then an optional hyphen and word characters. For /vote/1/100-abcde group 1 is
        // 100. Returns null when nothing matches.
        Pattern pattern = Pattern.compile(ID_SUFFIX_PATTERN);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    /**
     * Returns 0 for null or empty input, for a URL with no id (extractId gives null and parseInt
     * throws NumberFormatException), and for ids too large for int.
     */
    public static int parseIdOrZero(String url) {
        int moduleId = 0;
        if (!TextUtils.isEmpty(url)) {
            try {
                moduleId = Integer.parseInt(extractId(url));
            } catch (NumberFormatException e) {
                // ignore this exception
            }
        }

        return moduleId;
    }

    /**
     * 从diy或者miniDiy的URL中获取跳转的Module名称和对应的ID
     * @param articleUrl diy的URL
     * @return "Module名称|ID", 不匹配时为空字符串
     */
    public static String parseTypeAndId(String articleUrl) {
        // The DIY pattern is tried first and the mini DIY pattern only when it fails; in each the
        // captured id is the whole last run of digits. A path ending goods/detail/12/345 yields
        // goods|345.
        Pattern pattern;
        Matcher matcher;
        String moduleName = "";
        pattern = Pattern.compile(DIY_URL_PATTERN);
        matcher = pattern.matcher(articleUrl);
        if (matcher.find()) {
            // 取URL最后一段数字作为id
            moduleName = matcher.group(1) + "|" +  matcher.group(3);
        }else{
            pattern = Pattern.compile(MDIY_URL_PATTERN);
            matcher = pattern.matcher(articleUrl);
            if (matcher.find()) {
                moduleName = matcher.group(1) + "|" +  matcher.group(2);
            }
        }

        return moduleName;
    }

    /**
     * 判读是否是数字
     */
    public static boolean isDigits(String str) {
        // Needs at least one digit, so an empty string fails; \d matches ASCII digits only.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher m = pattern.matcher(str);
        return m.matches();
    }

    public static boolean isLetters(String str) {
        Pattern pattern = Pattern.compile("[a-zA-Z]+");
        Matcher m = pattern.matcher(str);
        return m.matches();
    }

    /**
     * 判断密码是否符合PASSWORD_PATTERN规则.
     */
    public static boolean isValidPassword(String password) {
        // The lookaheads reject strings that are all letters and digits, that lack a letter, or
        // that lack a digit. Example: abc1234 fails as all alphanumeric, while abc123! passes with
        // 7 characters.
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher m = pattern.matcher(password);
        return m.matches();
    }

    /**
     * 判断昵称是不是符合规则
     */
    public static boolean isValidNickname(String nickname) {
        // Length 4 to 15 from the CJK range, ASCII letters, digits, underscore and hyphen.
        Pattern pattern = Pattern.compile(NICKNAME_PATTERN);
        Matcher m = pattern.matcher(nickname);
        return m.matches();
    }

    /**
     * 相对路径转绝对路径
     */
    public static String toAbsoluteUrl(String relativeUrl) {
        // Null, empty and anything beginning with http, which includes https, are returned
        // unchanged; otherwise exactly one slash joins BASE_URL and the path, so a/b and /a/b give
        // the same result.
        String absoluteUrl = relativeUrl;
        if (!TextUtils.isEmpty(absoluteUrl) && !absoluteUrl.startsWith("http")) {
            if (absoluteUrl.startsWith("/")) {
                absoluteUrl = BASE_URL + absoluteUrl;
            } else {
                absoluteUrl = BASE_URL + "/" + absoluteUrl;
            }
        }


        return absoluteUrl;
    }

}
