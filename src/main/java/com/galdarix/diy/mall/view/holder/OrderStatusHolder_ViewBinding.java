/*
 * Binder for OrderStatusHolder that fills its two text views and two layouts by id, and routes
 * clicks on the delivery layout to showDelivery through a debouncing listener. Lookups run in the
 * order written, so a missing or mistyped view stops binding at that point with an exception.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class OrderStatusHolder_ViewBinding<T extends OrderStatusHolder> implements Unbinder {
  protected T target;

  private View llDeliveryView;

  @UiThread
  public OrderStatusHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'showDelivery'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    // Held apart from the holder field so the listener can still be removed after unbind nulls
    // llDelivery.
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDelivery();
      }
    });
    target.llBackMoney = Utils.findRequiredViewAsType(source, R.id.ll_back_money_info, "field 'llBackMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.llDelivery = null;
    target.llBackMoney = null;

    // Detaching the listener drops the anonymous class's reference to target, so the row view no
    // longer keeps the holder reachable.
    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;

    this.target = null;
  }
}
