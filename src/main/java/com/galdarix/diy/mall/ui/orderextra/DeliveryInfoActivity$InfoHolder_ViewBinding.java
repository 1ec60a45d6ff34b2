/*
 * Assigns an InfoHolder's view fields from its row layout and clears them again on unbind.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class DeliveryInfoActivity$InfoHolder_ViewBinding<T extends DeliveryInfoActivity.InfoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryInfoActivity$InfoHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent, and the quoted string names the field in the error;
    // the typed variants also check the view's class.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vHead = null;
    target.ivFlag = null;
    target.tvInfo = null;
    target.vTopLine = null;
    target.tvTime = null;

    this.target = null;
  }
}
