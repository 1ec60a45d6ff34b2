package com.galdarix.diy.mall.view;

import android.widget.NumberPicker;

/**
 * Forwards NumberPicker value changes to the dialog's handler unchanged.
 */
final class DatePickerValueChangeListener implements NumberPicker.OnValueChangeListener {
  private final DatePickerDialog dialog;

  private DatePickerValueChangeListener(DatePickerDialog dialog) {
    this.dialog = dialog;
  }

  public static NumberPicker.OnValueChangeListener create(DatePickerDialog dialog) {
    return new DatePickerValueChangeListener(dialog);
  }

  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    // Old and new values are passed through as they are, without checks.
    dialog.handleDatePickerValeChange(picker, oldVal, newVal);
  }
}
