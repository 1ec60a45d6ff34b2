/*
 * Adapts ApplyArbitrationActivity to an RxJava Action1, so each emitted item is cast to BusEvent
 * and a CommentPayload it carries is passed to the captured activity's uploadPicsAndSubmit.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class ArbitrationLoadAction implements Action1<Object> {
  private final ApplyArbitrationActivity activity;

  private ArbitrationLoadAction(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void call(Object arg0) {
      // An item that is not a BusEvent fails here with ClassCastException before the activity is
      // reached.
      BusEvent event = (BusEvent) arg0;
      if (event.getData() instanceof ApplyArbitrationActivity.CommentPayload) {
          this.activity.uploadPicsAndSubmit((ApplyArbitrationActivity.CommentPayload) event.getData());
      }
  }

  public static Action1<Object> create(ApplyArbitrationActivity activity) {
    return new ArbitrationLoadAction(activity);
  }
}
