/*
 * Runnable that stores an activity, a message and a boolean flag when it is created. When run, it
 * passes all three unchanged to the static MineActivity.onMessageHandled.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

final class MineActivityMessageRunnable implements java.lang.Runnable {
  private final MineActivity activity;

  private final String message;

  private final boolean flag;

  private MineActivityMessageRunnable(MineActivity activity, String message, boolean flag) {
    this.activity = activity;
    this.message = message;
    this.flag = flag;
  }

  public static Runnable create(MineActivity activity, String message, boolean flag) {
    return new MineActivityMessageRunnable(activity, message, flag);
  }

  @Override
  public void run() {
    MineActivity.onMessageHandled(activity, message, flag);
  }
}
