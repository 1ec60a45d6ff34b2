/*
 * Connects a GoodsDetailStoryHolder to its RecyclerView and LineIndicator by id, and disconnects
 * them in unbind(), which may run only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.LineIndicator;

public class GoodsDetailStoryHolder_ViewBinding<T extends GoodsDetailStoryHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailStoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class, so the
    // story layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", LineIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.lineIndicator = null;

    this.target = null;
  }
}
