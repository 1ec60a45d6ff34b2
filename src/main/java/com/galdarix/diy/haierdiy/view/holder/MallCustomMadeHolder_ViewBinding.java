/*
 * Links MallCustomMadeHolder to its layout. The constructor stores the tv_info_1 TextView and the
 * grid_category GridView from source in the holder, and unbind nulls both.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class MallCustomMadeHolder_ViewBinding<T extends MallCustomMadeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MallCustomMadeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tvInfo1'", TextView.class);
    // The view with id grid_category must be a GridView; a missing view or one of another type
    // throws when the holder is built.
    target.gvProductCategory = Utils.findRequiredViewAsType(source, R.id.grid_category, "field 'gvProductCategory'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo1 = null;
    target.gvProductCategory = null;

    this.target = null;
  }
}
