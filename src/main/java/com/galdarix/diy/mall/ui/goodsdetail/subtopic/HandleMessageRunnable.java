/*
 * UI-thread task that closes the activity's loading dialog if it is showing, then shows the
 * message as a toast: long when isReply is true, short otherwise.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import android.widget.Toast;

final class HandleMessageRunnable implements Runnable {

  private final SubTopicActivity activity;

  private final String message;

  private final boolean isReply;

  private HandleMessageRunnable(final SubTopicActivity activity, final String message, final boolean isReply) {
    this.activity = activity;
    this.message = message;
    this.isReply = isReply;
  }

  public static Runnable create(final SubTopicActivity activity, final String message, final boolean isReply) {
    return new HandleMessageRunnable(activity, message, isReply);
  }

  @Override
  public void run() {
      // The first get on the lazy dialog builds it, so even this check can create the dialog.
      if (activity.loadingDialog.get().isShowing()) {
          activity.loadingDialog.get().dismiss();
      }
      activity.messageHelper.show(message, isReply ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
  }
}
