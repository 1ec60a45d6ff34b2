/*
 * Fills a GoodsListFilterDialog.ClassificationHolder's title text and grid from a view by id, and
 * clears both in unbind. No listeners are attached.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.ScrollViewGridView;

public class GoodsListFilterDialog$ClassificationHolder_ViewBinding<T extends GoodsListFilterDialog.ClassificationHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsListFilterDialog$ClassificationHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException when the id is missing or the view has another
    // type.
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", ScrollViewGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFilterTitle = null;
    target.gridView = null;

    this.target = null;
  }
}
