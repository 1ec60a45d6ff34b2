/*
 * Connects a CouponHolder to the views of its row layout. The constructor looks up each view by
 * id, stores it into the holder's fields, and attaches click listeners for the get button and the
 * row root. unbind reverses this, nulling every field and detaching both listeners so the holder
 * no longer references the views.
 */
package com.galdarix.diy.mall.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class CouponActivity$CouponHolder_ViewBinding<T extends CouponActivity.CouponHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners that the constructor attached.
   */
  private View viewBtnGetCoupon;

  private View viewRlRoot;

  @UiThread
  public CouponActivity$CouponHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The get button both fills btnGetCoupon and receives a listener that calls the holder's
    // getCoupon; the description string names the field and the method bound here.
    view = Utils.findRequiredView(source, R.id.btn_get_coupon, "field 'btnGetCoupon' and method 'getCoupon'");
    target.btnGetCoupon = Utils.castView(view, R.id.btn_get_coupon, "field 'btnGetCoupon'", TextView.class);
    viewBtnGetCoupon = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCoupon();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'tvMoneyLabel'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_limit_1, "field 'tvLimit1'", TextView.class);
    target.tvLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_2, "field 'tvLimit2'", TextView.class);
    target.tvExpDate = Utils.findRequiredViewAsType(source, R.id.tv_exp_date, "field 'tvExpDate'", TextView.class);
    // The row root follows the same pattern and routes its clicks to couponSelected.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'couponSelected'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    viewRlRoot = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponSelected();
      }
    });
    target.waveLine = Utils.findRequiredViewAsType(source, R.id.wave_line, "field 'waveLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnGetCoupon = null;
    target.tvTitle = null;
    target.tvMoneyLabel = null;
    target.tvMoney = null;
    target.tvLimit1 = null;
    target.tvLimit2 = null;
    target.tvExpDate = null;
    target.rlRoot = null;
    target.waveLine = null;

    // Listeners are detached before the references are dropped, so the views stop pointing back at
    // the holder.
    viewBtnGetCoupon.setOnClickListener(null);
    viewBtnGetCoupon = null;
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;

    this.target = null;
  }
}
