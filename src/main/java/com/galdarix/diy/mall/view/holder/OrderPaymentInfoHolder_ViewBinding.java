/*
 * Attaches the fifteen views of an OrderPaymentInfoHolder layout to the holder's fields and
 * detaches them again. The constructor fills every field from the source view by id and expected
 * type. unbind sets the same fields back to null and marks the binding as cleared, after which a
 * further unbind throws. No click listeners are set, so nothing besides target holds a view
 * reference here.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.mall.R;

public class OrderPaymentInfoHolder_ViewBinding<T extends OrderPaymentInfoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPaymentInfoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvFirstAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_first_amount, "field 'tvFirstAmount'", TextView.class);
    target.tvSecondAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_second_amount, "field 'tvSecondAmount'", TextView.class);
    target.tvSecondInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_second_info, "field 'tvSecondInfo'", TextView.class);
    target.tvCouponTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    // llPreSale and rlComment are the two blocks that OrderPaymentInfoHolder.bind shows
    // alternately, so both must exist in the layout even though only one is visible at a time.
    target.llPreSale = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_pre_sale, "field 'llPreSale'", LinearLayout.class);
    target.tvComTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_com_total_amount, "field 'tvComTotalAmount'", TextView.class);
    target.tvComCouponAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_com_coupon_amount, "field 'tvComCouponAmount'", TextView.class);
    target.tvActualPay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvActualPayTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_actual_pay_title, "field 'tvActualPayTitle'", TextView.class);
    target.tvCreateTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlComment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvActualFirstPay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_actual_first_pay, "field 'tvActualFirstPay'", TextView.class);
    target.tvActualFirstPayTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_actual_first_pay_title, "field 'tvActualFirstPayTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag: null means unbind has already run, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalAmount = null;
    target.tvFirstAmount = null;
    target.tvSecondAmount = null;
    target.tvSecondInfo = null;
    target.tvCouponTitle = null;
    target.tvCouponAmount = null;
    target.llPreSale = null;
    target.tvComTotalAmount = null;
    target.tvComCouponAmount = null;
    target.tvActualPay = null;
    target.tvActualPayTitle = null;
    target.tvCreateTime = null;
    target.rlComment = null;
    target.tvActualFirstPay = null;
    target.tvActualFirstPayTitle = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
