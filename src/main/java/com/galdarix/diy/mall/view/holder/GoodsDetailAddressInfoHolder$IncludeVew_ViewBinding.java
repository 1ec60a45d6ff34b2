/*
 * Fills the three fields of IncludeVew from the view it wraps. The two text views are found by id
 * and checked for type; the divider is found by id only.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailAddressInfoHolder$IncludeVew_ViewBinding<T extends GoodsDetailAddressInfoHolder.IncludeVew> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailAddressInfoHolder$IncludeVew_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The divider field is a plain View, so any kind of view with the h_line id is accepted. A
    // missing id still throws.
    target.line = Utils.findRequiredView(source, R.id.h_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvInfo = null;
    target.line = null;

    this.target = null;
  }
}
