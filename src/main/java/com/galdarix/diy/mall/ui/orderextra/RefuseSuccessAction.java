/*
 * On a successful request, dismisses the loading dialog, shows the "$.msg" text from the response
 * as a toast, posts a BusEvent aimed at MyOrderActivity and leaves the screen.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class RefuseSuccessAction implements Action1 {
  private final RefuseActivity activity;

  private RefuseSuccessAction(RefuseActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RefuseActivity activity) {
    return new RefuseSuccessAction(activity);
  }

  @Override
  public void call(Object resp) {
    // The cast relies on RefuseActivity's requests being declared as Observable of JsonPathReader.
    JsonPathReader reader = (JsonPathReader) resp;
    activity.progressDialog.dismiss();
    activity.toaster.showShort(reader.readString("$.msg"));
    // Notify MyOrderActivity through the event bus before leaving.
    BusEvent busEvent = new BusEvent(202, MyOrderActivity.class);
    EventBus.getInstance().post(busEvent);
    activity.onBackPressed();
  }
}
