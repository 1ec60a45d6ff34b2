package com.galdarix.haierdiy.hive.ui.community;

/**
 * Posts a later handleMessage call on the activity, with the text and flag captured when the
 * runnable is created.
 */
final class CommunityStateRunnable implements Runnable {
  private final CommunityActivity activity;
  private final boolean flag;
  private final String text;

  private CommunityStateRunnable(CommunityActivity activity, String text, boolean flag) {
    this.activity = activity;
    this.text = text;
    this.flag = flag;
  }

  public static Runnable create(CommunityActivity activity, String text, boolean flag) {
    return new CommunityStateRunnable(activity, text, flag);
  }

  @Override
  public void run() {
    activity.handleMessage(text, flag);
  }
}
