/*
 * Binds the bottom bar's amount title, amount and submit button from the source view, and
 * findRequiredViewAsType fails if any of them is missing or of the wrong type. unbind clears the
 * three fields and the stored target.
 */
package com.galdarix.diy.mall.ui.fillorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class FillOrderActivity$BottomBar_ViewBinding<T extends FillOrderActivity.BottomBar> implements Unbinder {
  protected T target;

  @UiThread
  public FillOrderActivity$BottomBar_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAmountTitle  = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmountTitle = null;
    target.tvAmount = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
