/*
 * Butter Knife binding that fills the introduction row's list and placeholder fields from the
 * inflated view and nulls both on unbind. unbind throws if it is called twice.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class ProductDetailIntroductionHolder_ViewBinding<T extends ProductDetailIntroductionHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailIntroductionHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The holder constructor configures recyclerView right after its super call, so this lookup
    // must already have run by then.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.flEmpty = null;

    this.target = null;
  }
}
