package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.api.ErrorHelper;

/**
 * Defers showing an error so it can be posted elsewhere; the throwable is captured when the
 * runnable is built and shown through the activity's handleMessage(String, boolean).
 */
final class ShowErrorRunnable implements Runnable {
  private final ShoppingCartActivity activity;

  private final Throwable error;

  private ShowErrorRunnable(ShoppingCartActivity activity, Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  public static Runnable create(ShoppingCartActivity activity, Throwable error) {
    return new ShowErrorRunnable(activity, error);
  }

  @Override
  public void run() {
    activity.handleMessage(ErrorHelper.getErrorMessage(activity, error), false);
  }
}
