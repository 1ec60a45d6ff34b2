/*
 * Binds the date dialog's title, picker, two buttons, hour picker and hour row by id, and routes
 * the cancel and confirm clicks to the dialog's handlers. unbind nulls every bound field and
 * detaches both click listeners. All six views must exist in the source, or construction fails.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.CustomDatePicker;

public class DatePickerDialog_ViewBinding<T extends DatePickerDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public DatePickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted description in its message, when
    // the id is absent or the view has another type.
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", CustomDatePicker.class);
    View view = Utils.findRequiredView(source, R.id.picker_cancel, "field 'pickerCancel' and method 'pickerCancelClicked'");
    target.pickerCancel = Utils.castView(view, R.id.picker_cancel, "field 'pickerCancel'", Button.class);
    cancelView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching pickerCancelClicked.
    // The view is kept in cancelView so that unbind can remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickerCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_confirm, "field 'pickerConfirm' and method 'pickerConfirmClicked'");
    target.pickerConfirm = Utils.castView(view, R.id.picker_confirm, "field 'pickerConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickerConfirmClicked();
      }
    });
    // The hour views are bound after the buttons, and they are required in the same way.
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPicker.class);
    target.llHour = Utils.findRequiredViewAsType(source, R.id.ll_hour, "field 'llHour'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTitle = null;
    target.datePicker = null;
    target.pickerCancel = null;
    target.pickerConfirm = null;
    target.pickerHour = null;
    target.llHour = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
