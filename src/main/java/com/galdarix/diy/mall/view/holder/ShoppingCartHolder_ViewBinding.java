/*
 * Binds a ShoppingCartHolder's check box, logo, name, coupons link and nested RecyclerView from
 * its row. Check-box clicks go to shopCbClicked and coupons clicks go to getShopCoupons. Both
 * clickable views are kept in fields so unbind can remove their listeners. unbind also nulls every
 * holder field and may run only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class ShoppingCartHolder_ViewBinding<T extends ShoppingCartHolder> implements Unbinder {
  protected T target;

  private View shopCheckBoxView;

  private View shopCouponsView;

  @UiThread
  public ShoppingCartHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A click listener, not a checked-change listener, drives shopCbClicked. Only user clicks
    // toggle the shop; setChecked calls from bind do not reach it.
    view = Utils.findRequiredView(source, R.id.cb_shop, "field 'cbShop' and method 'shopCbClicked'");
    target.cbShop = Utils.castView(view, R.id.cb_shop, "field 'cbShop'", CheckBox.class);
    shopCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCbClicked();
      }
    });
    target.rivShopIcon = Utils.findRequiredViewAsType(source, R.id.riv_shop, "field 'rivShopIcon'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShopName'", TextView.class);
    // The view variable is reused here, which is why the check box was saved in shopCheckBoxView
    // first.
    view = Utils.findRequiredView(source, R.id.tv_shop_coupons, "field 'tvShopCoupons' and method 'getShopCoupons'");
    target.tvShopCoupons = Utils.castView(view, R.id.tv_shop_coupons, "field 'tvShopCoupons'", TextView.class);
    shopCouponsView = view;
    // Debounced, so a rapid second tap on the coupons link does not post a second coupon event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getShopCoupons();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbShop = null;
    target.rivShopIcon = null;
    target.tvShopName = null;
    target.tvShopCoupons = null;
    target.recyclerView = null;

    // Both listeners are detached before their references are dropped, so neither view calls back
    // into the holder afterwards.
    shopCheckBoxView.setOnClickListener(null);
    shopCheckBoxView = null;
    shopCouponsView.setOnClickListener(null);
    shopCouponsView = null;

    this.target = null;
  }
}
