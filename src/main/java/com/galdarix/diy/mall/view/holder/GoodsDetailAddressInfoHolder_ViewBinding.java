/*
 * Assigns the single bound view of GoodsDetailAddressInfoHolder, the layout_info block, and clears
 * it on unbind.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailAddressInfoHolder_ViewBinding<T extends GoodsDetailAddressInfoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailAddressInfoHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup has no type check because the field is a plain View. A missing id still throws.
    target.view = Utils.findRequiredView(source, R.id.layout_info, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;

    this.target = null;
  }
}
