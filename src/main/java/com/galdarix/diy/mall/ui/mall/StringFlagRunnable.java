/*
 * Defers MallFragment.showMessage: it captures the fragment, a message and a boolean flag at
 * creation, and each run passes exactly those values to showMessage.
 */
package com.galdarix.diy.mall.ui.mall;

final class StringFlagRunnable implements Runnable {

  private final MallFragment fragment;
  private final String message;
  private final boolean flag;

  private StringFlagRunnable(MallFragment fragment, String message, boolean flag) {
    this.fragment = fragment;
    this.message = message;
    this.flag = flag;
  }

  public static Runnable create(MallFragment fragment, String message, boolean flag) {
    return new StringFlagRunnable(fragment, message, flag);
  }

  @Override
  public void run() {
    fragment.showMessage(message, flag);
  }
}
