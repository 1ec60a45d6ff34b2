/*
 * Connects EditorAlignmentPopupMenu to its inflated layout by filling its imageViews list with
 * four required views, looked up by id. unbind() clears the list again, and a second call fails.
 */
package com.galdarix.haierdiy.raphael.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class EditorAlignmentPopupMenu_ViewBinding<T extends EditorAlignmentPopupMenu> implements Unbinder {
  protected T target;

  @UiThread
  public EditorAlignmentPopupMenu_ViewBinding(T target, View source) {
    this.target = target;

    // The list order (left, center, right, full) is the order initView pairs with alignIcons. A
    // missing id or a view of the wrong type makes the lookup throw.
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_align_left, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_align_center, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_align_right, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_align_full, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViews = null;

    this.target = null;
  }
}
