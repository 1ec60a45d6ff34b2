/*
 * Shows a date picker dialog, with an optional hour column, whose title follows the current
 * choice. onCreate starts the picker at today and sets a today-based minimum or maximum according
 * to mode. It then sets up the hour picker and renders the title; date and hour changes both
 * re-render it through updateTitle. Confirm dismisses and passes year, 1-based month, day and hour
 * to the listener when one is set.
 */
package com.galdarix.diy.mall.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.CustomDatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期/时间
 */
public class DatePickerDialog extends AlertDialog {

    /**
     * The hour constants are tested as bits with &, while MODE_MIN_DATE and MODE_MAX_DATE are
     * compared with ==. A bound is therefore set only when mode is exactly 1 or 2, and then bit 16
     * is clear, so the hour column is hidden. 16 | 2 = 18 shows the hour but sets no bound.
     */
    public final static int MODE_HIDE_HOUR = 8;
    public final static int MODE_SHOW_HOUR = 16;

    public final static int MODE_MIN_DATE = 1;
    public final static int MODE_MAX_DATE = 2;

    private Context context;
    private int mode = MODE_HIDE_HOUR;
    private final OnDateSetListener dateSetListener;

    /**
     * Today's date, read in onCreate and passed to the picker's init; the month is 0-based.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    @BindView(R.id.date_title)
    TextView dateTitle;

    @BindView(R.id.datePicker)
    CustomDatePicker datePicker;

    @BindView(R.id.picker_cancel)
    Button pickerCancel;

    @BindView(R.id.picker_confirm)
    Button pickerConfirm;

    @BindView(R.id.picker_hour)
    NumberPicker pickerHour;

    @BindView(R.id.ll_hour)
    LinearLayout llHour;

    public DatePickerDialog(Context context, int mode, OnDateSetListener dateSetListener) {
        super(context, R.style.birthday_dialog);
        this.context = context;
        this.dateSetListener = dateSetListener;
        this.mode = mode;
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth, int hourOfDay);
    }

    /**
     * With bit 16 set, the title is the picker's date text followed by the hour; hour 9 appends "
     * 9:00". Otherwise the title is the date text alone.
     */
    final void updateTitle() {
        if ((mode & MODE_SHOW_HOUR) > 0) {
            dateTitle.setText(String.format(Locale.getDefault(), "%s %d:00", datePicker.getDate(), pickerHour.getValue()));
        } else
            dateTitle.setText(datePicker.getDate());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday_picker);
        ButterKnife.bind(this);
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        this.currentYear = instance.get(Calendar.YEAR);
        this.currentMonth = instance.get(Calendar.MONTH);
        this.currentDay = instance.get(Calendar.DAY_OF_MONTH);
        int currentHour = instance.get(Calendar.HOUR_OF_DAY);
        if (mode == MODE_MAX_DATE) {
            // Calendar.HOUR_OF_DAY is the 24-hour field, so this changes the bound's time of day but
            // keeps its date as today.
            instance.set(Calendar.HOUR_OF_DAY, 23);
            datePicker.setMaxDate(instance.getTimeInMillis());
        } else if (mode == MODE_MIN_DATE) {
            // Calendar.HOUR is the 12-hour field, so only the hour within the morning or afternoon
            // becomes zero. At 15:xx the bound becomes 12:xx, on the same day.
            instance.set(Calendar.HOUR, 0);
            datePicker.setMinDate(instance.getTimeInMillis());
        }
        // Starts the wheels on today, which lies inside either bound set above.
        datePicker.init(currentYear, currentMonth, currentDay, dateChangedListener);
        datePicker.setDividerColor(context.getResources().getColor(R.color.text_blue));
        datePicker.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.group_purchase_roundImageView_margin));
        datePicker.setPickerWidthAndMargin(context.getResources().getDimensionPixelSize(R.dimen.birthday_picker_width),
                context.getResources().getDimensionPixelSize(R.dimen.birthday_picker_margin));
        llHour.setVisibility((mode & MODE_SHOW_HOUR) > 0 ? View.VISIBLE : View.GONE);
        // The range is 1 to 24. The initial value is the current HOUR_OF_DAY, read before the
        // bound changed it, with hour 0 shown as 24.
        pickerHour.setMinValue(1);
        pickerHour.setMaxValue(24);
        pickerHour.setValue(currentHour == 0 ? 24 : currentHour);
        pickerHour.setOnValueChangedListener((picker, oldVal, newVal) -> updateTitle());
        updateTitle();
        setCanceledOnTouchOutside(false); // 点击对话框外不关闭对话框
    }

    private DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            updateTitle();
        }
    };

    @OnClick(R.id.picker_cancel)
    void pickerCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.picker_confirm)
    void pickerConfirmClicked() {
        dismiss();
        // Dismisses first. The hour is always taken from pickerHour, in the range 1 to 24, even
        // when its column is hidden, and the month is converted to 1-based.
        if (null != dateSetListener)
            dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(), pickerHour.getValue());
    }
}
