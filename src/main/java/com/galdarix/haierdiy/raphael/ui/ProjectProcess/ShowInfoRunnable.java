package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.widget.Toast;

/**
 * Captures title and flag when created, so a later run hides the loader and shows that message
 * (long when the flag is true) even if the activity's state has changed.
 */
final class ShowInfoRunnable implements Runnable {
  private final ProjectProcessActivity activity;
  private final String title;
  private final boolean showing;

  private ShowInfoRunnable(ProjectProcessActivity activity, String title, boolean showing) {
    this.activity = activity;
    this.title = title;
    this.showing = showing;
  }

  /**
   * Returns a new Runnable each call; nothing is cached.
   */
  public static Runnable create(ProjectProcessActivity activ, String title, boolean showing) {
    return new ShowInfoRunnable(activ, title, showing);
  }

  @Override
  public void run() {
    activity.hideLoading();
    activity.showMessage(title, showing ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
  }
}
