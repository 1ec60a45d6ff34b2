/*
 * Binds the twelve views of an OrderProductHolder layout into the holder's fields and clears them
 * on unbind. The constructor looks up each view by id and checks its type, including the custom
 * RoundImageView used for the product image. unbind nulls all twelve fields and then the target,
 * so a repeated call throws.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class OrderProductHolder_ViewBinding<T extends OrderProductHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The expected class is RoundImageView, so iv_product in the layout must be that view or a
    // subclass of it.
    target.ivProduct = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundImageView.class);
    target.tvProductName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpec = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // progressBar through rlModel are bound even though OrderProductHolder.bind never sets them.
    // Removing any of them from the layout still makes this constructor throw.
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvAlreadyNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_already_number, "field 'tvAlreadyNumber'", TextView.class);
    target.tvProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvDeadLine = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_dead_line, "field 'tvDeadLine'", TextView.class);
    target.tvPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llCrowdFundingInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_crowd_funding_info, "field 'llCrowdFundingInfo'", LinearLayout.class);
    target.tvInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlModel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvNum = null;
    target.progressBar = null;
    target.tvAlreadyNumber = null;
    target.tvProgress = null;
    target.tvDeadLine = null;
    target.tvPrice = null;
    target.llCrowdFundingInfo = null;
    target.tvInfo = null;
    target.rlModel = null;

    this.target = null;
  }
}
