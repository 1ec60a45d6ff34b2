/*
 * Binds GoodsDetailTimeBonusHolder's single text view by id and clears it in unbind(), which
 * throws if called a second time.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailTimeBonusHolder_ViewBinding<T extends GoodsDetailTimeBonusHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailTimeBonusHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no tv_info view, or when that view is not a TextView.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo = null;

    this.target = null;
  }
}
