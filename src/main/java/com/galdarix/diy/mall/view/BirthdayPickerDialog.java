/*
 * Shows a dialog for choosing a birthday, with a CustomDatePicker, a title and cancel and confirm
 * buttons bound through ButterKnife. onCreate starts the picker at the caller's date, whose month
 * is 1-based, and then records today's date. Each wheel change goes through dateChangedListener,
 * which moves any date later than today back to today and refreshes the title. Confirm dismisses
 * the dialog and reports the picker's date to the OnDateSetListener with a 1-based month; cancel
 * only dismisses.
 */
package com.galdarix.diy.mall.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.CustomDatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 生日选择器
 */
public class BirthdayPickerDialog extends AlertDialog {

    private Context context;
    private final OnDateSetListener dateSetListener;
    /**
     * The date given to the constructor. Its month is 1-based, so onCreate subtracts one before
     * passing it to the picker.
     */
    private int initialYear; // 初始日期
    private int initialMonth;
    private int initialDay;

    @BindView(R.id.date_title)
    TextView dateTitle;

    @BindView(R.id.datePicker)
    CustomDatePicker datePicker;

    @BindView(R.id.picker_cancel)
    Button pickerCancel;

    @BindView(R.id.picker_confirm)
    Button pickerConfirm;

    public BirthdayPickerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
        this(context, 0, listener, year, month, day);
    }

    public BirthdayPickerDialog(Context context, int themeResId, OnDateSetListener dateSetListener, int year, int month, int day) {
        super(context, R.style.birthday_dialog);
        this.context = context;
        this.dateSetListener = dateSetListener;
        this.initialYear = year;
        this.initialMonth = month;
        this.initialDay = day;
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Today's date, filled by initCurrentDate, with the month 0-based as Calendar.MONTH returns
     * it; dateChangedListener compares picker values against these fields.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private void initCurrentDate() {
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.setTime(new Date());
        System.out.println(instance.get(Calendar.YEAR));
        currentYear = instance.get(Calendar.YEAR);
        currentMonth = instance.get(Calendar.MONTH);
        currentDay = instance.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 更新 DatePicker
     */
    private void updateDatePicker(int month, int day) {
        // Reached only for the current year, with a 0-based month. A later month, or the current
        // month with a later or equal day, becomes today; an earlier month keeps the chosen day.
        // Example: today is month 5 day 10; month 5 day 20 becomes day 10, while month 4 day 20
        // stays unchanged.
        if (month >= currentMonth) {    // 月份大于等于当前月份
            if (month > currentMonth) { // 月份大于当前月份，设置为当前日期
                day = currentDay;
                month = currentMonth;
            } else {                    // 月份等于当前月份，比较日期大小
                month = currentMonth;
                if (day >= currentDay) {// 日期大于等于当前日期时，设置为当前日期
                    day = currentDay;
                }
            }
        }
        // Re-initialising moves the wheels to the corrected date and attaches dateChangedListener
        // again.
        datePicker.init(currentYear, month, day, dateChangedListener);
        updateTitle(currentYear, month + 1, day);
    }

    /**
     * 更新日期提示框
     */
    private void updateTitle(int year, int month, int day) {
        // Picks one of four string formats depending on whether the 1-based month and the day are
        // below 10. Every format receives year, month and day in that order. Example: month 3 and
        // day 15 select date_month.
        int format = R.string.date;
        if (month < 10 && day < 10) { // 月份和日期都小于 10
            format = R.string.date_month_day;
        } else if (month < 10) {      // 月份小于 10
            format = R.string.date_month;
        } else if (day < 10) {        // 日期小于 10
            format = R.string.date_day;
        }

        dateTitle.setText(context.getString(format, year, month, day));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday_picker);
        ButterKnife.bind(this);

        // DatePicker.init expects a 0-based month, hence the minus one; the title takes the
        // 1-based value unchanged.
        datePicker.init(initialYear, initialMonth - 1, initialDay, dateChangedListener);
        updateTitle(initialYear, initialMonth, initialDay);
        datePicker.setDividerColor(context.getResources().getColor(R.color.text_blue));
        datePicker.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.group_purchase_roundImageView_margin));
        datePicker.setPickerWidthAndMargin(context.getResources().getDimensionPixelSize(R.dimen.birthday_picker_width),
                context.getResources().getDimensionPixelSize(R.dimen.birthday_picker_margin));

        // Fills the today fields that dateChangedListener compares against.
        initCurrentDate();
        setCanceledOnTouchOutside(false); // 点击对话框外不关闭对话框
    }

    private DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (year < currentYear) {       // 年份小于当前时间，直接显示
                updateTitle(year, monthOfYear + 1, dayOfMonth);
            } else if (year > currentYear) {// 年份大于当前年份，设置为当前日期
                // Passing this registers the same listener again on the reset picker.
                view.init(currentYear, currentMonth, currentDay, this);
                updateTitle(currentYear, currentMonth + 1, currentDay);
            } else {                        // 年份等于当前时间，对月份和日期进行比较
                updateDatePicker(monthOfYear, dayOfMonth);
            }
        }
    };

    @OnClick(R.id.picker_cancel)
    void pickerCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.picker_confirm)
    void pickerConfirmClicked() {
        dismiss();
        // Dismisses first, then converts the month back to 1-based, matching the constructor's
        // form. dateSetListener is called directly, so it must not be null.
        dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}
