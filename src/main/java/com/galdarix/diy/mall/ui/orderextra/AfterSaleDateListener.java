package com.galdarix.diy.mall.ui.orderextra;

import android.widget.DatePicker;

import com.galdarix.diy.mall.view.DatePickerDialog;

/**
 * Forwards the date picker callback to AfterSaleActivity.onDateSet with all arguments unchanged,
 * id included.
 */
final class AfterSaleDateListener implements DatePickerDialog.OnDateSetListener {
  private final AfterSaleActivity activity;

  private AfterSaleDateListener(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static DatePickerDialog.OnDateSetListener create(AfterSaleActivity activity) {
    return new AfterSaleDateListener(activity);
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day, int id) {
    activity.onDateSet( datePicker,  year,  month,  day,  id);
  }
}
