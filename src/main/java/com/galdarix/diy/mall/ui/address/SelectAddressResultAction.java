/*
 * Rx callback that passes every bus event it receives, without any type check, to
 * SelectAddressActivity.handleResult, which decides what the event contains and how to react.
 */
package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class SelectAddressResultAction implements Action1<BusEvent> {
  private final SelectAddressActivity activity;

  private SelectAddressResultAction(SelectAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<BusEvent> create(SelectAddressActivity activity) {
    return new SelectAddressResultAction(activity);
  }

  @Override
  public void call(BusEvent busEvent) {
    activity.handleResult(busEvent);
  }
}
