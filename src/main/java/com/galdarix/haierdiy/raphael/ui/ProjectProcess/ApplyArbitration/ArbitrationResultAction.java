/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 that casts each item to ActivityLaunchEvent
 * and shows the captured activity's pick-picture dialog, creating it on first use.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.diy.event.ActivityLaunchEvent;
import com.galdarix.diy.view.AvatarActionDialog;
import com.galdarix.haierdiy.raphael.R;

import rx.functions.Action1;

final class ArbitrationResultAction implements Action1<Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationResultAction(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void call(Object arg0) {
      // Any other item type fails the cast with ClassCastException.
      ActivityLaunchEvent event = (ActivityLaunchEvent) arg0;
      if (this.activity.selectPicDialog == null) {
          this.activity.selectPicDialog = new AvatarActionDialog(this.activity, this.activity.getString(R.string.select_pic));
      }
      this.activity.selectPicDialog.show();
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationResultAction(activity);
  }
}
