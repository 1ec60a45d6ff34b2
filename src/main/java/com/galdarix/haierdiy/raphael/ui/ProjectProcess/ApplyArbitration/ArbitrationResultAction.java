/*
 * Wraps ApplyArbitrationActivity as an RxJava Action1 that casts each item to ActivityLaunchEvent
 * and passes it, with the captured activity, to the static onActivityLaunch.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.diy.event.ActivityLaunchEvent;

import rx.functions.Action1;

final class ArbitrationResultAction implements Action1<Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationResultAction(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void call(Object arg0) {
      // Any other item type fails the cast with ClassCastException.
      ApplyArbitrationActivity.onActivityLaunch(this.activity, (ActivityLaunchEvent) arg0);
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationResultAction(activity);
  }
}
