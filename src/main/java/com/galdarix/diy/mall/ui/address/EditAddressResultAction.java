package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Rx callback that passes each bus event to the activity's handleResult.
 */
final class EditAddressResultAction implements Action1<BusEvent> {
  private final EditAddressActivity activity;

  private EditAddressResultAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<BusEvent> create(EditAddressActivity activity) {
    return new EditAddressResultAction(activity);
  }

  @Override
  public void call(BusEvent busEvent) {
    activity.handleResult(busEvent);
  }
}
