/*
 * Binds the birthday dialog's title, picker and two buttons into its fields by id, and routes the
 * buttons' clicks to pickerCancelClicked and pickerConfirmClicked. unbind undoes all of this. The
 * two clicked views are kept in fields so their listeners can be removed later.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.CustomDatePicker;

public class BirthdayPickerDialog_ViewBinding<T extends BirthdayPickerDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public BirthdayPickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is missing or the view has another type.
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", CustomDatePicker.class);
    View view = Utils.findRequiredView(source, R.id.picker_cancel, "field 'pickerCancel' and method 'pickerCancelClicked'");
    target.pickerCancel = Utils.castView(view, R.id.picker_cancel, "field 'pickerCancel'", Button.class);
    cancelView = view;
    // The click passes through ButterKnife's debouncing listener before it reaches the dialog
    // method.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTitle = null;
    target.datePicker = null;
    target.pickerCancel = null;
    target.pickerConfirm = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
