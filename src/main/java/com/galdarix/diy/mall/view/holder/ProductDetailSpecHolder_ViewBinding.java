/*
 * Butter Knife binding that fills the specification row's name and value fields and nulls them on
 * unbind.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class ProductDetailSpecHolder_ViewBinding<T extends ProductDetailSpecHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailSpecHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds another view class there.
    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
    target.tvSpecValue = Utils.findRequiredViewAsType(source, R.id.tv_spec_value, "field 'tvSpecValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSpecName = null;
    target.tvSpecValue = null;

    this.target = null;
  }
}
