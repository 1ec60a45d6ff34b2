/*
 * Connects EditorOtherPopupMenu to its inflated layout by filling its views list with the two
 * required row layouts, looked up by id. unbind() clears the list again and fails if called twice.
 */
package com.galdarix.haierdiy.raphael.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class EditorOtherPopupMenu_ViewBinding<T extends EditorOtherPopupMenu> implements Unbinder {
  protected T target;

  @UiThread
  public EditorOtherPopupMenu_ViewBinding(T target, View source) {
    this.target = target;

    // The list order here, hyperlink then rule line, is the order initView pairs with the icons
    // array.
    target.views = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_hyperlink, "field 'views'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_rule_line, "field 'views'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.views = null;

    this.target = null;
  }
}
