/*
 * Connects a ProductSpecDialog to its layout by filling the dialog's image, price, title, list,
 * button and container fields by id, and routes four kinds of click to dialog methods. The close
 * button and the view_top area both call closeDialog, join_btn calls add2ShoppingCart, and buy_btn
 * calls buyNow. Each lookup throws an exception naming the field if the id is absent or the view
 * has the wrong type. unbind must run once after use: it nulls the fields and removes the four
 * listeners.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class ProductSpecDialog_ViewBinding<T extends ProductSpecDialog> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here as well as in the target, so unbind can detach its listener
   * after the target's fields are nulled.
   */
  private View closeView;

  private View joinBtnView;

  private View buyBtnView;

  private View viewTopView;

  @UiThread
  public ProductSpecDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.goodsRiv = Utils.findRequiredViewAsType(source, R.id.goods_riv, "field 'goodsRiv'", RoundImageView.class);
    target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'closeDialog'");
    // castView checks the type after the plain lookup, so the untyped view can be kept for the
    // listener and for the stored reference.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeView = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables itself, so one tap
    // triggers a single closeDialog, add2ShoppingCart or buyNow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nsv_ll, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join_btn, "field 'joinBtn' and method 'add2ShoppingCart'");
    target.joinBtn = Utils.castView(view, R.id.join_btn, "field 'joinBtn'", Button.class);
    joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add2ShoppingCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'buyNow'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyNow();
      }
    });
    // view_top is a second dismiss target; a tap on it closes the dialog just as the close button
    // does.
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'closeDialog'");
    target.viewTop = view;
    viewTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    target.exclusiveLayout = Utils.findRequiredViewAsType(source, R.id.exclusive_layout, "field 'exclusiveLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsRiv = null;
    target.goodsMoney = null;
    target.goodsTitle = null;
    target.close = null;
    target.recyclerView = null;
    target.joinBtn = null;
    target.buyBtn = null;
    target.viewTop = null;
    target.btnLl = null;
    target.exclusiveLayout = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    viewTopView.setOnClickListener(null);
    viewTopView = null;

    this.target = null;
  }
}
