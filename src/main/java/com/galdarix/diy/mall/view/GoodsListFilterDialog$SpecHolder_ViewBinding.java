/*
 * Fills a GoodsListFilterDialog.SpecHolder's title text and FlowLayout from a view by id, and
 * clears them in unbind. No listeners are attached.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.FlowLayout;

public class GoodsListFilterDialog$SpecHolder_ViewBinding<T extends GoodsListFilterDialog.SpecHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsListFilterDialog$SpecHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The title is looked up under tv_filter_title, the same id the classification holder uses for
    // its title. Any view given to this holder must contain it.
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvSpec'", TextView.class);
    target.flSpec = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flSpec'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSpec = null;
    target.flSpec = null;

    this.target = null;
  }
}
