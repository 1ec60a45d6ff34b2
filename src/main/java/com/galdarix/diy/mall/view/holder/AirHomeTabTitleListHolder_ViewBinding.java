/*
 * Connects AirHomeTabTitleListHolder to its layout by finding recycler_view1 and storing it in the
 * holder's recyclerView field. unbind clears that field and its own target reference, and a second
 * unbind throws IllegalStateException.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.SuperRecyclerView;

public class AirHomeTabTitleListHolder_ViewBinding<T extends AirHomeTabTitleListHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AirHomeTabTitleListHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view found there is not a
    // SuperRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView'", SuperRecyclerView.class);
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
