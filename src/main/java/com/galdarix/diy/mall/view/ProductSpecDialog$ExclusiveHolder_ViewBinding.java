/*
 * Fills ProductSpecDialog.ExclusiveHolder's styleGv from the style_gv view. That view must exist
 * and be a ScrollViewGridView, or the constructor throws an exception naming the field. unbind
 * nulls the field and throws if the binding was already cleared.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.ScrollViewGridView;

public class ProductSpecDialog$ExclusiveHolder_ViewBinding<T extends ProductSpecDialog.ExclusiveHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSpecDialog$ExclusiveHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.styleGv = Utils.findRequiredViewAsType(source, R.id.style_gv, "field 'styleGv'", ScrollViewGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.styleGv = null;

    this.target = null;
  }
}
