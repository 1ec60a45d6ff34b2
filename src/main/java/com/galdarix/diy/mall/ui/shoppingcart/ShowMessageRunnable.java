/*
 * Runnable that ends the screen's busy state and shows a message. It dismisses the loading dialog,
 * finishes any pull-to-refresh in progress, and shows the text as a toast: long when flag is true,
 * short otherwise.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
  private final ShoppingCartActivity activity;

  private final String message;

  private final boolean flag;

  private ShowMessageRunnable(ShoppingCartActivity activity, String message, boolean flag) {
    this.activity = activity;
    this.message = message;
    this.flag = flag;
  }

  public static Runnable create(ShoppingCartActivity activity, String message, boolean flag) {
    return new ShowMessageRunnable(activity, message, flag);
  }

  @Override
  public void run() {
    // loadingDialog is a Lazy, so if no dialog was created yet, this get() creates one just to
    // dismiss it.
    activity.loadingDialog.get().dismiss();
    // refreshComplete is called only while a refresh is running.
    if (activity.ptrFrameLayout.isRefreshing()) {
      activity.ptrFrameLayout.refreshComplete();
    }
    activity.toaster.show(message, flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
  }
}
