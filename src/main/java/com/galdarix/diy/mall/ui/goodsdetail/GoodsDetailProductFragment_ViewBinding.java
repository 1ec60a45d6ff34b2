/*
 * Binds the fragment's recyclerView from the inflated layout and clears it again on unbind. A
 * second unbind throws because target is nulled.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailProductFragment_ViewBinding<T extends GoodsDetailProductFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an exception if the layout lacks this id or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
