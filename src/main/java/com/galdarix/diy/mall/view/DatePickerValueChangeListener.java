package com.galdarix.diy.mall.view;

import android.widget.NumberPicker;

/**
 * Rebuilds the dialog's title (updateTitle) when a NumberPicker value changes.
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
    // Old and new values are not read; the title is rebuilt from the pickers.
    dialog.updateTitle();
  }
}
