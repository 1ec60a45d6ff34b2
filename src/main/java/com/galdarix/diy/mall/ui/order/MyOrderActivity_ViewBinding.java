/*
 * Binds MyOrderActivity's view fields to the views in the given layout and wires the back button
 * to backClicked; unbind reverses this. Each lookup is required, so a missing id or a view of the
 * wrong type throws during construction.
 */
package com.galdarix.diy.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.DiyPtrFrameLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {

  /**
   * Held until unbind clears it.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View backButtonView;

  @UiThread
  public MyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
            RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left,
        "field 'ibtnBack' and method 'backClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_left, "field 'ibtnBack'",
        ImageButton.class);
    backButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so rapid taps call
    // backClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    target.tvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight =
        Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.rgType =
        Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbtnAll = Utils.findRequiredViewAsType(source, R.id.rbtn_all, "field 'rbtnAll'",
        RadioButton.class);
    target.rbtnFinished =
        Utils.findRequiredViewAsType(source, R.id.rbtn_finished, "field 'rbtnFinished'",
            RadioButton.class);
    target.rbtnCanceled =
        Utils.findRequiredViewAsType(source, R.id.rbtn_canceled, "field 'rbtnCanceled'",
            RadioButton.class);
    target.ptrRoot =
        Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrRoot'",
            DiyPtrFrameLayout.class);
    target.tvNoOrder =
        Utils.findRequiredViewAsType(source, R.id.tv_no_order, "field 'tvNoOrder'",
            TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor, so the activity no longer references its views.
    target.recyclerView = null;
    target.ibtnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rgType = null;
    target.rbtnAll = null;
    target.rbtnFinished = null;
    target.rbtnCanceled = null;
    target.ptrRoot = null;
    target.tvNoOrder = null;

    // Removing the listener drops its reference to target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
