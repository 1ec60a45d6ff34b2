/*
 * Connects EditorFontPopupMenu to its inflated layout by assigning the required RecyclerView and
 * triangle ImageView found by id. unbind() nulls both fields and fails if called twice.
 */
package com.galdarix.haierdiy.raphael.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class EditorFontPopupMenu_ViewBinding<T extends EditorFontPopupMenu> implements Unbinder {
  protected T target;

  @UiThread
  public EditorFontPopupMenu_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView, so the layout must
    // contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTriangle = null;

    this.target = null;
  }
}
