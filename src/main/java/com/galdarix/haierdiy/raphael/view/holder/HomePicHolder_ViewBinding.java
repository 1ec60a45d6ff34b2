/*
 * Stores the item's recycler_view in the holder's recyclerView field. unbind nulls the field and
 * the target, and calling unbind a second time throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class HomePicHolder_ViewBinding<T extends HomePicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomePicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
