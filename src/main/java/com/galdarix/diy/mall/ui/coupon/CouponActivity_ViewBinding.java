/*
 * Binds a CouponActivity to its layout views. Each @BindView field is looked up by id and stored,
 * and the exchange and back buttons get listeners that call exchangeCouponClicked and backClicked.
 * unbind clears every field and both listeners and may run only once.
 */
package com.galdarix.diy.mall.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners set in the constructor.
   */
  private View viewBtnExchange;

  private View viewIbtnLeft;

  @UiThread
  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rgFlag = Utils.findRequiredViewAsType(source, R.id.rg_flag, "field 'rgFlag'", RadioGroup.class);
    View view;
    // The exchange button gets both its field and a click listener that routes to
    // exchangeCouponClicked.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'exchangeCouponClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    viewBtnExchange = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeCouponClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Back button clicks go to backClicked, which calls onBackPressed.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    viewIbtnLeft = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbtnNotUsed = Utils.findRequiredViewAsType(source, R.id.rbtn_not_used, "field 'rbtnNotUsed'", RadioButton.class);
    target.etRedeemCode = Utils.findRequiredViewAsType(source, R.id.et_redeem_code, "field 'etRedeemCode'", EditText.class);
    target.llRedeem = Utils.findRequiredViewAsType(source, R.id.ll_redeem, "field 'llRedeem'", LinearLayout.class);
    target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgFlag = null;
    target.btnExchange = null;
    target.recyclerView = null;
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.rbtnNotUsed = null;
    target.etRedeemCode = null;
    target.llRedeem = null;
    target.tvNoCoupon = null;

    // Listeners are cleared so the views stop referencing the activity after unbinding.
    viewBtnExchange.setOnClickListener(null);
    viewBtnExchange = null;
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;

    this.target = null;
  }
}
