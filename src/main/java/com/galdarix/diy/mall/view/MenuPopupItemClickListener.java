package com.galdarix.diy.mall.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Dismisses the popup window on a menu item click, then reports the position to its listener.
 */
final class MenuPopupItemClickListener  implements AdapterView.OnItemClickListener {
  private final MenuPopupWindow window;

  private MenuPopupItemClickListener(MenuPopupWindow window) {
    this.window = window;
  }

  public static AdapterView.OnItemClickListener create(MenuPopupWindow window) {
    return new MenuPopupItemClickListener(window);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The position is passed on as it is, without range checks.
    window.dismiss();
    if (window.listener != null) {
      window.listener.onMenuItemClick(position);
    }
  }
}
