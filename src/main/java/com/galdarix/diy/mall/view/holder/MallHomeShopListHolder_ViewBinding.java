/*
 * Binds the shop-list holder's one recycler view from the inflated layout and releases it again in
 * unbind. unbind may run only once after construction, because a second call finds target already
 * null and throws.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.SuperRecyclerView;

public class MallHomeShopListHolder_ViewBinding<T extends MallHomeShopListHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MallHomeShopListHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an error naming this field if the id is missing from the layout or the
    // view found there is not a SuperRecyclerView.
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
