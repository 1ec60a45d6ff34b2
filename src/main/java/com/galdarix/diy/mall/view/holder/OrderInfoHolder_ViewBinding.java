/*
 * Points OrderInfoHolder's view fields, its four-button list and the buttonClicked handler at
 * views found by id in the inflated card. Each of btn_1 to btn_4 is looked up twice: once to
 * attach a click listener that calls buttonClicked, and once as a Button for the buttons list, so
 * both refer to the same view. unbind clears every field, detaches the four listeners and drops
 * the target. Calling unbind a second time throws.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class OrderInfoHolder_ViewBinding<T extends OrderInfoHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the other three
   * button views.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  @UiThread
  public OrderInfoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llOrderButtons = Utils.findRequiredViewAsType(source, R.id.ll_order_buttons, "field 'llOrderButtons'", LinearLayout.class);
    target.tvFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_fail_info, "field 'tvFailInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'buttonClicked'");
    btn1View = view;
    // DebouncingOnClickListener drops any click that arrives before its re-enable runnable, posted
    // on the clicked view, has run. That flag is shared by every instance, so a double tap or two
    // buttons tapped at once give one buttonClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'buttonClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'buttonClicked'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "method 'buttonClicked'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    // The listing order fixes the list indexes: btn_1 is index 0 and btn_4 is index 3.
    target.buttons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'buttons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'buttons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'buttons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'buttons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNum = null;
    target.recyclerView = null;
    target.tvStatus = null;
    target.tvProductNum = null;
    target.tvOrderAmount = null;
    target.llOrderInfo = null;
    target.llOrderButtons = null;
    target.tvFailInfo = null;
    target.buttons = null;

    // The anonymous listeners capture target, so removing them stops the button views from still
    // reaching the holder after unbind.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;

    this.target = null;
  }
}
