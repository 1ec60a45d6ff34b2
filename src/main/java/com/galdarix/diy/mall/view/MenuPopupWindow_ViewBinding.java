/*
 * Fills MenuPopupWindow's mListView from the menu_lv view of the given root, and throws an
 * exception naming the field if that view is absent or is not a ListView. unbind clears the field
 * and works only once; a second call throws.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class MenuPopupWindow_ViewBinding<T extends MenuPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public MenuPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'mListView'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
