/*
 * Extends the platform DatePicker so the selected date can be read and set as text in yyyy-MM-dd
 * form, and so its year, month and day NumberPickers can be styled. The constructor collects those
 * pickers from the inflated child hierarchy into a list. The divider, height and margin setters
 * then walk that list. The divider setters write private NumberPicker fields by reflection. When
 * such a field is absent, the stack trace is printed and that picker is left unchanged.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述:自定义日期选择器
 */

public class CustomDatePicker extends DatePicker {

    /**
     * Filled once by collectPickers() from the constructor, in the order the pickers sit in their
     * container; each styling method loops over it.
     */
    private List<NumberPicker> pickers;

    public CustomDatePicker(Context context) {
        this(context, null);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collectPickers();
    }

    private String formatTwoDigits(int t) {
        // Zero-pads to at least two digits, so 7 becomes "07" while 12 stays "12".
        return String.format("%02d", t);
    }

    /**
     * 收集year,month,day的三个NumberPicker
     */
    private void collectPickers() {
        pickers = new ArrayList<>();
        // Assumes the DatePicker's first child is a LinearLayout whose own first child is the
        // LinearLayout holding the pickers; any other hierarchy makes these casts throw
        // ClassCastException during construction.
        LinearLayout pickersContainer = (LinearLayout) ((LinearLayout) getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pickersContainer.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) pickersContainer.getChildAt(i);
            pickers.add(i, picker);
        }
    }

    public String getDate() {
        StringBuilder builder = new StringBuilder();
        // getMonth() is zero-based, so the first month (0) is written as "01"; the day is padded
        // the same way.
        builder.append(getYear())
                .append("-").append(formatTwoDigits(getMonth() + 1))
                .append("-").append(formatTwoDigits(getDayOfMonth()));
        return builder.toString();
    }


    public void setCurrentDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // Year, zero-based month and day are read in the default time zone, which matches the
        // zero-based month that updateDate expects.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        updateDate(year, month, day);
    }

    /**
     * 设置日期
     *
     * @param date yyyy-MM-dd格式的日期
     */
    public void setDate(String date) {
        // Null or empty input is ignored. Otherwise the text must split into exactly three parts
        // on "-"; any other count leaves the date unchanged, and a non-numeric part makes
        // Integer.parseInt throw NumberFormatException. The month is lowered by one because
        // updateDate takes a zero-based month, so a middle part of "03" selects month index 2.
        if (!TextUtils.isEmpty(date)) {
            String[] dateArr = date.split("-");
            if (dateArr.length == 3) {
                updateDate(Integer.parseInt(dateArr[0]),
                        Integer.parseInt(dateArr[1]) - 1,
                        Integer.parseInt(dateArr[2]));
            }
        }
    }

    public void setDividerColor(int color) {
        for (int i = 0; i < pickers.size(); i++) {
            NumberPicker picker = pickers.get(i);
            try {
                Field f = NumberPicker.class.getDeclaredField("mSelectionDivider");
                f.setAccessible(true);
                // Each picker gets its own ColorDrawable, which replaces the drawable it paints
                // for its selection divider.
                ColorDrawable drawable = new ColorDrawable(color);
                f.set(picker, drawable);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDividerHeight(int dividerHeight) {
        for (int i = 0; i < pickers.size(); i++) {
            NumberPicker picker = pickers.get(i);
            try {
                Field f = NumberPicker.class.getDeclaredField("mSelectionDividerHeight");
                f.setAccessible(true);
                // Writes the picker's internal divider thickness field directly; no invalidate()
                // is issued here.
                f.set(picker, dividerHeight);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置pickers的左右marginSize
     *
     * @param marginSize margin
     */
    public void setPickerMargin(int marginSize) {
        for (NumberPicker picker : pickers) {
            // Edits the picker's existing params, so width, height and weight stay as they are;
            // the cast requires them to be LinearLayout.LayoutParams.
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) picker.getLayoutParams();
            ll.setMargins(marginSize, 0, marginSize, 0);
            // From API 17 the start and end margins are set too, so the same size applies on both
            // sides whatever the layout direction.
            if (Build.VERSION.SDK_INT >= 17) {
                ll.setMarginStart(marginSize);
                ll.setMarginEnd(marginSize);
            }
            picker.setLayoutParams(ll);
        }
    }

    /**
     * 设置pickers的宽度和左右margin
     *
     * @param width      宽度
     * @param marginSize margin
     */
    public void setPickerWidthAndMargin(int width, int marginSize) {
        for (NumberPicker picker : pickers) {
            // Builds fresh params with the given width and wrap_content height, dropping any
            // weight or gravity the picker had.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
            ll.setMargins(marginSize, 0, marginSize, 0);
            if (Build.VERSION.SDK_INT >= 17) {
                ll.setMarginStart(marginSize);
                ll.setMarginEnd(marginSize);
            }
            picker.setLayoutParams(ll);
        }
    }
}
