package com.galdarix.diy.mall.ui.orderextra;

import android.widget.DatePicker;

import com.galdarix.diy.mall.view.DatePickerDialog;

import java.util.Locale;

/**
 * Sets AfterSaleActivity's service time from the picked date and hour (the id argument) and shows
 * it in the service-time field.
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
    activity.serviceTime = String.format(Locale.getDefault(), "%d-%02d-%02d %02d",
        year, month, day, id);
    activity.tvServiceTime.setText(activity.serviceTime);
  }
}
