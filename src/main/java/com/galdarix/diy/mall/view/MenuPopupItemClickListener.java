package com.galdarix.diy.mall.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards menu item clicks to the popup window with all arguments unchanged.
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
    // Position and id are passed through as they are, without range checks.
    window.handleItemClick(parent, view, position, id);
  }
}
