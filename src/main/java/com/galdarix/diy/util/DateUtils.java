package com.galdarix.diy.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    private static final String CHINESE_DATETIME_PATTERN = "yyyy年MM月dd日 HH:mm:ss";
    private static final String SLASH_DATETIME_PATTERN   = "yyyy/MM/dd HH:mm:ss";
    private static final String DATETIME_PATTERN         = "yyyy-MM-dd HH:mm:ss";
    private static final String CHINESE_DATE_PATTERN     = "yyyy年MM月dd日";
    private static final String DATE_PATTERN             = "yyyy-MM-dd";

    /**
     * One DateFormat per thread; SimpleDateFormat keeps mutable state and cannot be shared across
     * threads.
     */
    private static final ThreadLocal<DateFormat> dateFormatHolder = new ThreadLocal<DateFormat>();

    /**
     * 以 yyyy/MM/dd HH:mm:ss 的格式格式化目标时间。
     * <p>
     * 支持多线程，{@link DateFormat} 实例通过ThreadLocal的方式获取，以保证线程安全。
     *
     * @param time 时间戳
     * @return 格式化后的时间字符串。
     */
    public static String formatSlashDateTime(long time) {
        return getFormat(SLASH_DATETIME_PATTERN).format(new Date(time));
    }

    /**
     * 以 yyyy-MM-dd HH:mm:ss 的格式格式化目标时间。
     * <p>
     * 支持多线程，{@link DateFormat} 实例通过ThreadLocal的方式获取，以保证线程安全。
     *
     * @param time 时间戳
     * @return 格式化后的时间字符串。
     */
    public static String formatDateTime(long time) {
        return getFormat(DATETIME_PATTERN).format(new Date(time));
    }

    /**
     * 以 yyyy年MM月dd日 HH:mm:ss 的格式格式化目标时间。
     * <p>
     * 支持多线程，{@link DateFormat} 实例通过ThreadLocal的方式获取，以保证线程安全。
     *
     * @param time 时间戳
     * @return 格式化后的时间字符串。
     */
    public static String formatChineseDateTime(long time) {
        return getFormat(CHINESE_DATETIME_PATTERN).format(new Date(time));
    }

    public static String formatChineseDate(long time) {
        return getFormat(CHINESE_DATE_PATTERN).format(new Date(time));
    }

    public static String formatDate(long time) {
        return getFormat(DATE_PATTERN).format(new Date(time));
    }

    public static String formatFloat(Float n) {
        // Uses the device locale, so the decimal separator may be a comma, e.g. 3.14159 gives
        // "3,14" in some locales.
        return n == null ? null : String.format(Locale.getDefault(), "%.2f", n);
    }

    private static DateFormat getFormat(String pattern) {
        DateFormat dateFormat = dateFormatHolder.get();
        if (dateFormat == null) {
            // Created once per thread and reused with a new pattern on each call, avoiding a fresh
            // format object per call.
            dateFormat = SimpleDateFormat.getInstance();
            dateFormatHolder.set(dateFormat);
        }
        // Only a SimpleDateFormat takes a pattern; any other instance would format in its default
        // style.
        if (dateFormat instanceof SimpleDateFormat) {
            ((SimpleDateFormat) dateFormat).applyPattern(pattern);
        }
        return dateFormat;
    }

    public static <E> ArrayList<E> toArrayList(List<E> list) {
        if (list instanceof ArrayList) {
            // Returns the same instance, not a copy, so changes show through to the caller's list.
            return (ArrayList<E>) list;
        } else {
            return new ArrayList<>(list);
        }
    }

    public static void removeRange(List list, int fromIndex, int count) {
        // Clearing the sublist view removes the elements from the backing list; fromIndex + count
        // past size throws.
        list.subList(fromIndex, fromIndex + count).clear();
    }

    public static <E> void setOrAppend(List<E> list, int index, E element) {
        if (list == null)
            return;

        // Any index at or beyond the end appends, so index 10 on a 3-element list puts the element
        // at position 3.
        if (index >= list.size()) {
            list.add(element);
        } else {
            list.set(index, element);
        }
    }

}
