/*
 * Keeps the popup it was made for and resets that popup's window alpha on every dismissal,
 * whichever action triggered it; instances come only from create, since the constructor is
 * private.
 */
package com.galdarix.diy.mall.view;

import android.widget.PopupWindow;

/**
 * Restores the activity's brightness (setWindowAlpha(1f)) when the promotion popup is dismissed.
 */
final class SalesPromotionDismissListener  implements PopupWindow.OnDismissListener {
  private final SalesPromotionPopupWindow window;

  private SalesPromotionDismissListener(SalesPromotionPopupWindow window) {
    this.window = window;
  }

  public static PopupWindow.OnDismissListener create(SalesPromotionPopupWindow window) {
    return new SalesPromotionDismissListener(window);
  }

  @Override
  public void onDismiss() {
    window.setWindowAlpha(1f);
  }
}
