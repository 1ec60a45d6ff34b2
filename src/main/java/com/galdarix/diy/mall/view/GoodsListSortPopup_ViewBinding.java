/*
 * Wires the views of a GoodsListSortPopup layout into the popup's fields and routes clicks on the
 * space view to the popup's clickSpace2Dismiss method. The constructor finds each view by id and
 * throws an exception naming the field when a view is absent or has the wrong type. unbind must
 * then be called once: it nulls the fields and detaches the click listener.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsListSortPopup_ViewBinding<T extends GoodsListSortPopup> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.vSpace so unbind can still remove the click listener after the target's
   * fields have been nulled.
   */
  private View spaceView;

  @UiThread
  public GoodsListSortPopup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rbtnComSort = Utils.findRequiredViewAsType(source, R.id.rbtn_com_sort, "field 'rbtnComSort'", RadioButton.class);
    target.rbtnNewSort = Utils.findRequiredViewAsType(source, R.id.rbtn_new_sort, "field 'rbtnNewSort'", RadioButton.class);
    target.rbtnHotSort = Utils.findRequiredViewAsType(source, R.id.rbtn_hot_sort, "field 'rbtnHotSort'", RadioButton.class);
    target.rgSort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rgSort'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace' and method 'clickSpace2Dismiss'");
    target.vSpace = view;
    spaceView = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables itself, so one tap
    // calls clickSpace2Dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSpace2Dismiss();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbtnComSort = null;
    target.rbtnNewSort = null;
    target.rbtnHotSort = null;
    target.rgSort = null;
    target.vSpace = null;

    spaceView.setOnClickListener(null);
    spaceView = null;

    this.target = null;
  }
}
