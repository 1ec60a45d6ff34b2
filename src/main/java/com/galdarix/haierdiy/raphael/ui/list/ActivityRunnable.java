/*
 * Runnable that shows a warning on the activity when it runs, choosing the toast duration from a
 * boolean.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import android.widget.Toast;

final class ActivityRunnable implements Runnable {
  private final RaphaelListActivity activity;

  private final String message;

  private final boolean flag;

  private ActivityRunnable(RaphaelListActivity activity, String message, boolean flag) {
    this.activity = activity;
    this.message = message;
    this.flag = flag;
  }

  public static Runnable create(RaphaelListActivity activity, String message, boolean flag) {
    return new ActivityRunnable(activity, message, flag);
  }

  @Override
  public void run() {
    // A true flag gives Toast.LENGTH_LONG and a false flag gives Toast.LENGTH_SHORT.
    activity.showWarning(message, flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
  }
}
