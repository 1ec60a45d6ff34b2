/*
 * Connects MallHomeShopListHolder to its layout by storing the recycler_view SuperRecyclerView
 * from source in the holder, and clears it in unbind. The holder's constructor uses this field
 * straight after binding to set the layout manager and the adapter.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.SuperRecyclerView;

public class MallHomeShopListHolder_ViewBinding<T extends MallHomeShopListHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MallHomeShopListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
