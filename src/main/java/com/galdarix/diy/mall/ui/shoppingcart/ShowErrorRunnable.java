package com.galdarix.diy.mall.ui.shoppingcart;

/**
 * Defers showing an error so it can be posted elsewhere; the throwable is captured when the
 * runnable is built.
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
    ShoppingCartActivity.handleShowError(activity, error);
  }
}
