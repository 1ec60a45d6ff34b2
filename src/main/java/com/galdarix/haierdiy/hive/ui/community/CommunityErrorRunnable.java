package com.galdarix.haierdiy.hive.ui.community;

/**
 * Defers handleMessage(Throwable) on the activity, keeping the throwable captured at creation for that
 * later call.
 */
final class CommunityErrorRunnable implements Runnable {
  private final CommunityActivity activity;
  private final Throwable error;

  private CommunityErrorRunnable(CommunityActivity activity, Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  public static Runnable create(CommunityActivity activity, Throwable error) {
    return new CommunityErrorRunnable(activity, error);
  }

  @Override
  public void run() {
    activity.handleMessage(error);
  }
}
