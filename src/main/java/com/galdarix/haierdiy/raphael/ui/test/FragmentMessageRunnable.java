/*
 * Packs a fragment, a message and an error flag into a Runnable, so the message can be posted to
 * the UI thread and shown later through the fragment's deliverMessage.
 */
package com.galdarix.haierdiy.raphael.ui.test;

final class FragmentMessageRunnable implements Runnable {
  private final DesignCenterTestFragment fragment;
  private final String message;
  private final boolean isError;

  private FragmentMessageRunnable(DesignCenterTestFragment fragment, String message, boolean isError) {
    this.fragment = fragment;
    this.message = message;
    this.isError = isError;
  }

  @Override
  public void run() {  
    // Runs on whichever thread posts it. DesignCenterTestFragment posts it through runOnUiThread.
    DesignCenterTestFragment.deliverMessage(fragment, message, isError);
  }

  public static Runnable create(DesignCenterTestFragment fragment, String message, boolean isError) {
    return new FragmentMessageRunnable(fragment, message, isError);
  }
}
